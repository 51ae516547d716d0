package com.sztle.admodule.someutils;

import android.content.Context;

/**
 * Stand-in for the ad module's Utils (com.sztle.admodule); not a rebuild. The Application sets
 * appContext.
 */
public class Utils {

    public static Context appContext;
}

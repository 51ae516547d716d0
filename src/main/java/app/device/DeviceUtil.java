/*
 * Static helpers that read device and app state: a persistent user id, whether an accelerometer
 * exists, whether the channel matches one fixed value, whether any SIM is present, and whether a
 * su binary is on disk. Each method works on its own, reading the shared application context, the
 * preferences store or the app status processor.
 */
package app.device;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.sztle.admodule.outstatus.AppStatusProcessor;
import com.sztle.admodule.someutils.Utils;

import java.io.File;
import java.lang.reflect.Method;
import java.util.List;

import store.AdHolder;
import user.PrefsHolder;
import user.UserIdHolder;

public final class DeviceUtil {

    public static AdHolder userStore;


    //获取用户id，每次获取都是同一个
    public static String getUserId() {
        // Double-checked locking on UserIdHolder.class. The first caller reads the stored id under
        // "KEY_USER_ID" and caches it in UserIdHolder.userId, and later calls return that field
        // without locking.
        if (UserIdHolder.userId == null) {
            synchronized (UserIdHolder.class) {
                if (UserIdHolder.userId == null) {
                    String configId = PrefsHolder.getInstance().prefs.getString("KEY_USER_ID", null);
                    if (TextUtils.isEmpty(configId)) {
                        //从未生成过，现在生成
                        return UserIdHolder.generateUserId();
                    } else {
                        //已经生成过
                        UserIdHolder.userId = configId;
                    }
                }
            }
        }
        return UserIdHolder.userId;
    }


    //加速计
    public static boolean hasAccelerometer() {

        SensorManager sensorService = (SensorManager) Utils.appContext.getSystemService(Context.SENSOR_SERVICE);
        if (null == sensorService) return false;

        // Scans every sensor and returns true at the first accelerometer. An empty list, or no
        // sensor service at all, gives false.
        List<Sensor> sensorList = sensorService.getSensorList(Sensor.TYPE_ALL);
        for (Sensor sensor : sensorList) {
            if (sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                return true;
            }
        }
        return false;
    }

    public static boolean isGremoreChannel() {
        // Lowercasing makes the comparison ignore case, and the match must be exact with the whole
        // value.
        String channel = AppStatusProcessor.getChannel().toLowerCase();

        return channel.equals("gremore--no");
    }

    //检测sim卡状态
    public static boolean isSimAbsent() {
        try {
            TelephonyManager telMgr = (TelephonyManager) Utils.appContext.getSystemService(Context.TELEPHONY_SERVICE);
            if (telMgr == null) {
                return true;
            }
            int simState;
            // Three paths by API level. From O, the public per-slot getSimState(int) is used. From
            // LOLLIPOP_MR1 up to O, the same per-slot method is reached by reflection. Older
            // devices check the single default slot.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                int phoneCount = telMgr.getPhoneCount();
                for (int i = 0; i < phoneCount; i++) {
                    simState = telMgr.getSimState(i);
                    // Any slot in a state other than absent or unknown means a SIM is there. For
                    // example, with two slots where slot 0 is ABSENT and slot 1 is READY, the
                    // method returns false at i = 1.
                    if (simState != TelephonyManager.SIM_STATE_ABSENT && simState != TelephonyManager.SIM_STATE_UNKNOWN) {
                        return false;
                    }
                }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                int phoneCount = telMgr.getPhoneCount();
                for (int i = 0; i < phoneCount; i++) {
                    try {
                        // The per-slot getSimState(int) is not public API below O, so it is looked
                        // up by reflection.
                        Method method = TelephonyManager.class.getMethod("getSimState", int.class);
                        simState = (int) method.invoke(telMgr, i);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // A failed lookup counts that slot as having no SIM.
                        simState = TelephonyManager.SIM_STATE_UNKNOWN;
                    }
                    if (simState != TelephonyManager.SIM_STATE_ABSENT && simState != TelephonyManager.SIM_STATE_UNKNOWN) {
                        return false;
                    }
                }
            } else {
                simState = telMgr.getSimState();
                if (simState != TelephonyManager.SIM_STATE_ABSENT && simState != TelephonyManager.SIM_STATE_UNKNOWN) {
                    return false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure outside the per-slot lookup, such as the telephony service throwing, is
            // reported as no SIM present.
            return true;
        }
        // Reached when every slot is absent or unknown, or when phoneCount is zero.
        return true;
    }


    //判断手机ROOT
    public static boolean isRooted() {
        boolean root = false;
        // Returns true if any one of eleven fixed su paths exists. Only the file's existence is
        // checked, not whether it can be run.
        if ((!new File("/system/bin/su").exists()) &&
                (!new File("/system/xbin/su").exists()) && (!new File("/sbin/su").exists()) && (!new File("/system/sd/xbin/su").exists()) && (!new File("/system/bin/failsafe/su").exists()) && (!new File("/data/local/xbin/su").exists()) && (!new File("/data/local/bin/su").exists()) && (!new File("/data/local/su").exists()) && (!new File("/system/sbin/su").exists()) && (!new File("/usr/bin/su").exists()) && (!new File("/vendor/bin/su").exists())) {
            root = false;
        } else {
            root = true;
        }
        return root;
    }


}

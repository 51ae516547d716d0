package store;

/**
 * Ad state store. DeviceUtil only declares a field of this type; nothing is kept in it yet.
 */
public final class AdHolder {
}

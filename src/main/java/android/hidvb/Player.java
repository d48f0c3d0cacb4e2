package android.hidvb;

/**
 * Base of PVR; it adds nothing to ServiceControl.
 */
public class Player extends ServiceControl {
}

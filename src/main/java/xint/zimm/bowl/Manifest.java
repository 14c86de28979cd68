/*
 * Holds permission names under this package's namespace as constants, so code can refer to them by
 * field.
 */
package xint.zimm.bowl;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "xint.zimm.bowl.permission.C2D_MESSAGE";
        public static final String RECEIVE_NOTIFICATIONS = "xint.zimm.bowl.RECEIVE_NOTIFICATIONS";
        public static final String SEND_NOTIFICATIONS = "xint.zimm.bowl.SEND_NOTIFICATIONS";
    }
}

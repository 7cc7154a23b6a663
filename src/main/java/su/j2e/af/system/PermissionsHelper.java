/*
 * Pairs a host that fans out permission request results with listeners, each of which sees every
 * result whatever its code.
 */
package su.j2e.af.system;

/**
 * Roles around runtime permission requests.
 */
public interface PermissionsHelper {

    /**
     * Gets every permission request result, whatever its request code.
     */
    interface PermissionsResultListener {
        /**
         * Both arrays come straight from the request result. The listener must check requestCode
         * to pick out its own.
         */
        void onPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
    }

    /**
     * Hands permission request results to the listeners added to it.
     */
    interface PermissionsHost {
        void addPermissionsResultListener(PermissionsResultListener l);
    }
}

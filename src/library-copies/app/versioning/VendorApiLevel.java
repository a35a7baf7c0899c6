/*
 * Reports the window extensions' vendor API level and registers the class with ClassRegistry when
 * it loads. Callers get 0 whenever the extensions library is absent or the call is unsupported.
 */
package app.versioning;

import app.runtime.ClassRegistry;

import androidx.window.extensions.WindowExtensionsProvider;

public abstract class VendorApiLevel {
    static {
        ClassRegistry.forClass(VendorApiLevel.class).register();
    }

    public static int getVendorApiLevel() {
        int vendorApiLevel = 0;
        try {
            vendorApiLevel = WindowExtensionsProvider.getWindowExtensions().getVendorApiLevel();
        } catch (NoClassDefFoundError | UnsupportedOperationException unused) {
            // Window extensions are not available; report level 0.
        }
        return vendorApiLevel;
    }
}

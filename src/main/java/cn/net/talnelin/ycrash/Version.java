/*
 * Supplies the library version and the same value prefixed with the product label for display.
 */
package cn.net.talnelin.ycrash;

class Version {

    static final String version = "1.2.0";

    static final String fullVersion = "yCrash" + " " + version;

    private Version() {
    }
}

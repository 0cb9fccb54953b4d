package cn.net.talnelin.ylog;

/**
 * Base of the printers; each printer brings its own config type, which implements BaseConfig.
 */
public abstract class BasePrinter implements Printer {

    protected final BaseConfig config;

    public BasePrinter(BaseConfig config) {
        this.config = config;
    }

    /**
     * Marker of a printer's config.
     */
    public interface BaseConfig {
    }
}

/*
 * Keeps the registered printers in a map keyed by each printer's simple class name and hands every
 * log entry to all of them. Raw message objects are first turned into text, with arrays rendered
 * element by element. It also forwards config-change codes to printers that implement
 * IUpdateConfig.
 */
package cn.net.talnelin.ylog;

import java.util.Arrays;
import java.util.Collection;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 多个打印器的，分发管理
 */
class PrinterDispatch {

    /**
     * Keyed by getSimpleName, so two printer classes with the same simple name in different
     * packages share one slot.
     */
    private final ConcurrentHashMap<String, Printer> printers = new ConcurrentHashMap<>(2);
    /**
     * Live values view of printers; it stays null until the first addPrinter, and until then both
     * println overloads and updatePrinterConfig return without doing anything.
     */
    private Collection<Printer> pValues;

    public PrinterDispatch() {
    }

    public synchronized void addPrinter(Printer printer) {
        // The first printer registered under a name wins, and later ones of the same class are
        // ignored.
        if (!printers.containsKey(printer.getClass().getSimpleName())) {
            printers.put(printer.getClass().getSimpleName(), printer);
        }
        pValues = printers.values();
    }

    public synchronized void removePrinter(Printer printer) {
        if (printer != null) {
            // Removes whatever printer is registered under that simple name, which need not be
            // this exact instance.
            printers.remove(printer.getClass().getSimpleName());
            pValues = printers.values();
        }

    }

    public void updatePrinterConfig(int what) {
        if (pValues == null) {
            return;
        }
        for (Printer printer : pValues) {
            if (printer instanceof IUpdateConfig) {
                ((IUpdateConfig) printer).updateConfig(what);
            }
        }
    }

    public void println(LogEntity logEntity) {
        if (pValues == null) {
            return;
        }
        for (Printer printer : pValues) {
            printer.println(logEntity);
        }
    }

    /**
     * Arrays are printed by element: int[]{1, 2} becomes "[1, 2]", and Object[] uses deepToString
     * so nested arrays are expanded; a null msg becomes the text "null".
     */
    public void println(CallerUser callerUser, int level, String logcatTag, Object msg) {
        if (msg != null) {
            Class<?> msgClazz = msg.getClass();
            if (msgClazz.isArray()) {
                String message;
                if (msgClazz == byte[].class) {
                    message = Arrays.toString((byte[]) msg);
                } else if (msgClazz == short[].class) {
                    message = Arrays.toString((short[]) msg);
                } else if (msgClazz == int[].class) {
                    message = Arrays.toString((int[]) msg);
                } else if (msgClazz == long[].class) {
                    message = Arrays.toString((long[]) msg);
                } else if (msgClazz == char[].class) {
                    message = Arrays.toString((char[]) msg);
                } else if (msgClazz == float[].class) {
                    message = Arrays.toString((float[]) msg);
                } else if (msgClazz == double[].class) {
                    message = Arrays.toString((double[]) msg);
                } else if (msgClazz == boolean[].class) {
                    message = Arrays.toString((boolean[]) msg);
                } else if (msg instanceof Object[]) {
                    message = Arrays.deepToString((Object[]) msg);
                } else {
                    message = String.valueOf(msg);
                }
                println(new LogEntity(callerUser, level, logcatTag, message));
                return;
            }
        }
        println(new LogEntity(callerUser, level, logcatTag, String.valueOf(msg)));
    }

    void println(CallerUser callerUser, int level, Object msg) {
        // The default tag is read from YLogConfig on every call, so setDefaultTag affects later
        // messages.
        println( callerUser,  level, YLogConfig.getInstance().getDefaultTag(), msg);
    }
}

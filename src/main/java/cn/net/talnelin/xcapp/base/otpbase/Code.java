package cn.net.talnelin.xcapp.base.otpbase;

/**
 * One computed code. It holds until the end of the period it was made in: periods are counted
 * from the epoch in steps of the token's period (RFC 6238), for HOTP codes as well.
 */
public class Code {
    private final String mCode;
    /** Epoch milliseconds at which the code's period ends. */
    private final long mUntil;

    public Code(String code, int period) {
        this(code, period, System.currentTimeMillis());
    }

    Code(String code, int period, long now) {
        long p = period * 1000L;
        mCode = code;
        mUntil = now - now % p + p;
    }

    public String getCode() {
        return mCode;
    }

    /** Milliseconds until the code's period ends. */
    public long timeLeft() {
        return mUntil - System.currentTimeMillis();
    }

    /** Whole seconds until the code's period ends. */
    public int timeRemaining() {
        return (int) (timeLeft() / 1000);
    }
}

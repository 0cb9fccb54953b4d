package cn.net.talnelin.yto_net.exception;

/**
 * A request the server answered with a status other than 200.
 */
public class ApiRequestException extends Exception {
    public ApiRequestException(int code, String message) {
        super(code + " " + message);
    }
}

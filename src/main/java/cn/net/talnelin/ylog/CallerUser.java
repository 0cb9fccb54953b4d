/*
 * Identifies the source of a log entry by a required module name and a mutable extremity tag that
 * defaults to native, with equality and hashing over both values.
 */
package cn.net.talnelin.ylog;

import java.util.Objects;

public class CallerUser {

    private String extremity = "native";

    private final String module;

    /**
     * A null module throws NullPointerException; extremity may be null, and equals and hashCode
     * handle a null extremity without error.
     */
    public CallerUser(String module, String extremity) {
        this.extremity = extremity;
        this.module = Objects.requireNonNull(module, "source 不能为空!!");
    }

    public CallerUser(String module) {
        this(module, "native");
    }

    public String getModule() {
        return module;
    }

    public String getExtremity() {
        return extremity;
    }

    /**
     * Returns this for chaining. Because extremity feeds equals and hashCode, changing it on an
     * instance held in a hash-based collection changes that instance's hash.
     */
    public CallerUser setExtremity(String extremity) {
        this.extremity = extremity;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (!(o instanceof CallerUser)) return false;

        CallerUser person = (CallerUser) o;

        return Objects.equals(extremity, person.extremity)
                && Objects.equals(module, person.module);
    }

    @Override
    public int hashCode() {
        return Objects.hash(extremity, module);
    }

    @Override
    public String toString() {
        return "CallerUser{" +
                "extremity='" + extremity + '\'' +
                ", module='" + module + '\'' +
                '}';
    }
}

/*
 * One process-wide instance holds both flags, so a value set in one test stays until AppTestBase
 * resets it after that test.
 */
package app.common.pay;

/**
 * Test-pay switch: while enabled, a purchase is marked paid without billing. Nothing in the app
 * sets it; only a test may.
 */
public class TestPayConfig {

    private static TestPayConfig instance;

    public boolean enabled;

    public boolean paid;

    public static synchronized TestPayConfig getInstance() {
        if (instance == null) {
            instance = new TestPayConfig();
        }
        return instance;
    }
}

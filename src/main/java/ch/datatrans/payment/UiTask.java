/*
 * Runnable adapter whose run only calls perform, which subclasses implement with the work to do.
 */
package ch.datatrans.payment;

/**
 * A task for the main thread.
 */
abstract class UiTask implements Runnable {
    abstract void perform();

    @Override
    public void run() {
        perform();
    }
}

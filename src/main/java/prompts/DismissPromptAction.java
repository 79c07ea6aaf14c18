package prompts;

/**
 * The action of a message dialog's button that only closes the dialog; the dialog's click listener
 * closes it after the action runs, so there is nothing left to do here.
 */
public final class DismissPromptAction implements Runnable {
    public final int kind;

    public DismissPromptAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
    }
}

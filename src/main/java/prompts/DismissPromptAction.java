package prompts;

/**
 * The action of a prompt's button that only closes it: MessageDialog closes itself after running
 * the action, so there is nothing more to do.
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

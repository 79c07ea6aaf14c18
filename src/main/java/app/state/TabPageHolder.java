package app.state;

public final class TabPageHolder {
    public final String tab;
    public final String tabPage;
    public final String vectorId;

    public TabPageHolder(String tab, String tabPage, String vectorId) {
        this.tab = tab;
        this.tabPage = tabPage;
        this.vectorId = vectorId;
    }
}

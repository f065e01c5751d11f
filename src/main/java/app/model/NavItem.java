package app.model;

public class NavItem {
    public String key;
}

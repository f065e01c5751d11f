package app.location;

public class StringPair {
    public String first;
    public String second;
}

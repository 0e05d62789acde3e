package app.ui;

public class AlwaysTrueProvider implements Marker20 {
    public static boolean current() {
        return true;
    }
}

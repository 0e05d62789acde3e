package app.ui;

public class PlaceholderHolder5 {
}

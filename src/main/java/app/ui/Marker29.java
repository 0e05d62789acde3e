package app.ui;

public class Marker29 {
}

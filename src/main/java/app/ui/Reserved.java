package app.ui;

public class Reserved {
}

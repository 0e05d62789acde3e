package app.ui;

public class EmptyHolder24 {
}

package app.ui;

public final class Sentinel5 {
}

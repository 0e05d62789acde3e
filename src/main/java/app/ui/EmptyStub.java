package app.ui;

public final class EmptyStub {}

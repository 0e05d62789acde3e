package app.ui;

public abstract class ReservedAbstractBase {
}

package app.ui;

// Compiler-generated enum switch map.
public class ActionTypeSwitchMap2 {
}

package support;

/** How far CavaLib got in loading the native library. */
public enum ControllerState {
    NOT_LOADED,
    UNSUPPORTED_ABI,
    IO_ERROR,
    LOADED
}

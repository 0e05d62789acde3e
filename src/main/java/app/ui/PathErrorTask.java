/*
 * Turns a two-argument callback with a path and an IOException into a FileCopier2.copy call. That
 * call also gets the list, function and three paths captured at construction. Both invoke and
 * dispatch go through handle, which branches on the selector modulo a divisor computed at run
 * time; any other remainder returns null.
 */
package app.ui;

import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;

/**
 * PathErrorTask - 处理路径错误的任务。
 * 路径错误处理接口的实现，调用 FileCopier2.copy() 处理错误。
 */
public final class PathErrorTask implements BinaryFunction2 {
    public final ArrayList entries;
    public final Function3 function;
    public final Path sourcePath;
    public final Path targetPath;
    public final Path backupPath;

    public PathErrorTask(ArrayList entries, Function3 function, Path sourcePath, Path targetPath, Path backupPath) {
        this.entries = entries;
        this.function = function;
        this.sourcePath = sourcePath;
        this.targetPath = targetPath;
        this.backupPath = backupPath;
    }

    private Object handle(int selector, Object... args) {
        // DispatchKey.value() decides the divisor, so which selectors reach the copy branch is
        // only known at run time; only remainder 1226 copies.
        switch (selector % (0x866613cd ^ DispatchKey.value())) {
            case 1226:
                {
                    // Arguments are cast without checks, so a wrong type or too few arguments
                    // throws.
                    Path path = (Path) args[0];
                    IOException exception = (IOException) args[1];
                    return FileCopier2.copy(
                        this.entries, this.function,
                        this.sourcePath, this.targetPath,
                        this.backupPath, path, exception);
                }
            default:
                return null;
        }
    }

    @Override
    public final Object invoke(Object path, Object exception) {
        return handle(74299, path, exception);
    }

    @Override
    public Object dispatch(int selector, Object... args) {
        return handle(selector, args);
    }
}

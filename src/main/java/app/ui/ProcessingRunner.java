/*
 * Runs an image processor on a provider, either asynchronously on an executor or synchronously by
 * blocking on a future. submit queues a DispatchingRunnable on the executor and returns a text tag
 * that ends with the provider's hash code. runProcess runs the processor and completes the
 * ResolvableFuture with its output. For a CodecException it instead reports the exception to the
 * error handler and then fails the future with it. processSync builds the future through
 * Completers and waits on it, turning any failure into CodedException2.
 */
package app.ui;

import java.util.Objects;
import java.util.concurrent.Executor;

public class ProcessingRunner {
    public final Executor executor;
    public final Processor2 processor;
    public final Consumer2<Throwable> errorHandler;

    // Entry points used by the runnable and future callbacks.
    public static void runProcessTask(ProcessingRunner processingRunner, Provider provider, ResolvableFuture resolvableFuture) {
        processingRunner.runProcess(provider, resolvableFuture);
    }

    public static Object submitTask(ProcessingRunner processingRunner, Provider provider, ResolvableFuture resolvableFuture) {
        return processingRunner.submit(provider, resolvableFuture);
    }

    public ProcessingRunner(ProcessorBuilder builder) {
        // Only builders whose type is 4 are accepted, and a missing processor throws
        // NullPointerException here rather than on first use.
        Checks2.checkState(builder.getType() == 4);
        this.executor = builder.getExecutor();
        this.processor = Objects.requireNonNull(builder.getProcessor());
        this.errorHandler = builder.getErrorHandler();
    }

    private void runProcess(Provider provider, ResolvableFuture resolvableFuture) {
        OutputImageProvider result;
        try {
            result = this.processor.process(provider);
        } catch (CodecException e) {
            this.errorHandler.accept(e);
            resolvableFuture.setException(e);
            return;
        }
        resolvableFuture.set(result);
    }

    public OutputImageProvider processSync(Provider provider) throws CodedException2 {
        try {
            return (OutputImageProvider) Completers.createFuture(new DelegatePair(this, provider)).get();
        }
        catch (Exception ex) {
            // Unwraps the cause, such as the exception inside an ExecutionException, so the
            // underlying error becomes the cause of the CodedException2.
            Throwable cause = ex.getCause() != null ? ex.getCause() : ex;
            throw new CodedException2(0,
                    TextDecoder.decode("",
                    (short) (DecodeKeys.key() ^ 0xffffa5d4), (short) (DecodeKeys.key() ^ 0xffff9c4c)), cause);
        }
    }

    private Object submit(Provider provider, ResolvableFuture completer) {
        this.executor.execute(new DispatchingRunnable(this, provider, completer, 1));
        return new StringBuilder(StringDecoder.decode("",
                (short) (DecodeKeys.key() ^ 0xffffb1e8), (short) (DecodeKeys.key() ^ 0xffffae06)))
                .append(provider.hashCode()).toString();
    }
}

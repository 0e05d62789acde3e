/*
 * Builds and tracks camera capture requests for one camera context. The constructor derives a
 * parser config, a stream config and a frame reader from the context. It then binds the stream
 * config into the request holder, and the frame reader uses the session that binding returns.
 * createCapture pairs a per-item query batch with an image request under one shared id. Queued
 * requests and preview callbacks go to the stream config's consumers, and event listeners go to
 * the request holder. Several entry points check the calling thread through DebugLog2 before
 * acting.
 */
package app.ui;

import android.util.Size;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

public class CaptureController2 {
   /**
    * This is static, so ids are drawn from one sequence shared by every instance; createCapture
    * reads it before incrementing, so the first capture gets id 0.
    */
   public static int requestCounter;
   /**
    * computePriority returns this for mode 0, and LOW_PRIORITY for any other mode, but only when a
    * format override is present and the height matches the stream's output size.
    */
   public static final byte HIGH_PRIORITY = 100;
   public static final byte LOW_PRIORITY = 95;
   /**
    * Shared by all instances; when enabled, each query in buildBatch also carries the controller's
    * max-image count.
    */
   public static final PolicyChecker policyChecker = new PolicyChecker();
   public final CameraContext cameraContext;
   public final FrameReaderImpl frameReader;
   public final RequestHolder requestHolder;
   public final StreamConfig streamConfig;
   public final ParserConfig parserConfig;

   public CaptureController2(CameraContext cameraContext, Size outputSize) {
      // Defaults to no frame processor, no frame reporting, no custom resolution and format 35.
      this(cameraContext, outputSize, null, false, null, 35);
   }

   public CaptureController2(CameraContext cameraContext, Size outputSize, ProcessorBuilder frameProcessor, boolean frameReporting) {
      this(cameraContext, outputSize, frameProcessor, frameReporting, null, 35);
   }

   public CaptureController2(CameraContext cameraContext, Size outputSize, ProcessorBuilder frameProcessor, boolean frameReporting, Size customResolution, int imageFormat) {
      DebugLog2.verifyThread();
      this.cameraContext = cameraContext;
      this.parserConfig = QueryBuilder.create(cameraContext).build();
      this.requestHolder = new RequestHolder();
      // A missing executor fails construction with NullPointerException before any stream is
      // configured.
      Executor executor = Objects.requireNonNull(cameraContext.getExecutor(MainExecutor.getExecutorKey()));
      // The runner wraps the processor only when one is given; otherwise the reader receives null.
      ProcessingRunner processingRunner = frameProcessor != null ? new ProcessingRunner(frameProcessor) : null;
      this.frameReader = new FrameReaderImpl(executor, processingRunner);
      // getImageFormat reads this.cameraContext, so this line must come after that field is
      // assigned.
      this.streamConfig = StreamConfig.create(outputSize, cameraContext.getCameraId(), this.getImageFormat(), frameReporting, cameraContext.getSupportedSizes(), customResolution, imageFormat);
      // The reader's session comes from binding the stream config, so streamConfig has to exist
      // before this call.
      this.frameReader.setSession(this.requestHolder.bindConfig(this.streamConfig));
   }

   private ImageRequest buildOutput(int requestId, ItemsProvider batch, CaptureController controller, DrawableCallback callback, ListenableFuture<Void> cancellationSignal) {
      return new ImageRequest(batch, controller.getSource(), controller.getHeight(), controller.getMaxImages(), controller.getDefaultPriority(), controller.getTimeoutMs(), callback, cancellationSignal, requestId);
   }

   private ItemsProvider getCurrentImage() {
      return Objects.requireNonNull(this.cameraContext.getItems(ItemsKeys.itemsKey()));
   }

   // An explicit format wins; otherwise 4101 (JPEG_R) is kept only when the media format asks for it, else 256 (JPEG).
   private int getImageFormat() {
      Integer override = (Integer)this.cameraContext.getOption(CameraContext.IMAGE_FORMAT_KEY, null);
      if(override != null) {
         return override.intValue();
      } else {
         Integer mediaFormat = (Integer)this.cameraContext.getOption(MediaConfig.FORMAT_KEY, null);
         return mediaFormat != null && mediaFormat.intValue() == 4101?4101:256;
      }
   }

   private boolean hasSecondaryOutput() {
      return this.streamConfig.getSecondaryOutput() != null;
   }

   private ItemBatch buildBatch(int requestId, ItemsProvider batch, CaptureController controller, DrawableCallback callback) {
      ArrayList<ParserConfig> filters = new ArrayList<>();
      // Every query built from this provider shares this hash-derived prefix, and setKey pairs it
      // with each item's id.
      String uniqueId = String.valueOf(batch.hashCode());
      // A null list throws here; an empty list yields an ItemBatch with no filters.
      List<BatchItem> items = Objects.requireNonNull(batch.getItems());

      for(BatchItem img : items) {
         QueryBuilder builder = new QueryBuilder();
         builder.setWidth(this.parserConfig.getWidth());
         builder.setHeight(this.parserConfig.getHeight());
         builder.setMaxWidth(controller.getWidth());
         builder.setPrimaryOutput(this.streamConfig.getPrimaryOutput());
         builder.setHasSecondary(this.hasSecondaryOutput());
         // The max-image and priority options are attached only when the converter supports the
         // stream's format, and the max-image option additionally needs the shared policy checker
         // enabled.
         if(BitmapConverter.isFormatSupported(this.streamConfig.getFormat())) {
            if(CaptureController2.policyChecker.isEnabled()) {
               builder.setOption(ParserConfig.INT_OPTION, controller.getMaxImages());
            }

            builder.setOption(ParserConfig.INTEGER_OPTION, this.computePriority(controller));
         }

         // This comes after the parser-config height, so the item's own height is the last one
         // given to the builder.
         builder.setHeight(img.getConfig().getHeight());
         builder.setKey(uniqueId, img.getId());
         builder.setIndex(requestId);
         builder.setCaptureMode(this.streamConfig.getCaptureMode());
         filters.add(builder.build());
      }

      return new ItemBatch(filters, callback);
   }

   public void queueRequest(ImageRequest request) {
      DebugLog2.verifyThread();
      this.streamConfig.getRequestConsumer().accept(request);
   }

   public Size getOutputSize() {
      return this.streamConfig.getSize();
   }

   public void setPreviewCallback(PreviewCallback previewCallback) {
      DebugLog2.verifyThread();
      this.streamConfig.getPreviewConsumer().accept(previewCallback);
   }

   public RequestHolder getRequestHolder() {
      return this.requestHolder;
   }

   public ImageWriter2 createImageWriter(Size size) {
      ImageWriter2 writer = ImageWriter2.create(this.cameraContext, size);
      writer.setPrimaryOutput(this.streamConfig.getPrimaryOutput());
      // The secondary output is passed on only when the stream config has one, so the writer is
      // left without it otherwise.
      if(this.streamConfig.getSecondaryOutput() != null) {
         writer.setSecondaryOutput(this.streamConfig.getSecondaryOutput());
      }

      return writer;
   }

   public void setEventListener(EventListener2 eventListener) {
      DebugLog2.verifyThread();
      this.requestHolder.setEventListener(eventListener);
   }

   public boolean hasListObserver() {
      // The result is false when the observer is null or of any other type.
      return this.requestHolder.getSession().getObserver() instanceof ListObserver;
   }

   public void releaseResources() {
      DebugLog2.verifyThread();
      // The request holder is released before the frame reader that uses its session.
      this.requestHolder.release();
      this.frameReader.release();
   }

   public int computePriority(CaptureController controller) {
      boolean hasCustomFormat = controller.getFormatOverride() != null;
      boolean matchesOutputSize = SizeUtils.matches(controller.getHeight(), this.streamConfig.getOutputSize());
      // Example: with a format override and a height that matches the output size, mode 0 gives
      // 100 and mode 2 gives 95. If either condition fails, the controller's default priority is
      // returned whatever its mode.
      return hasCustomFormat && matchesOutputSize?(controller.getMode() == 0?(byte)HIGH_PRIORITY:(byte)LOW_PRIORITY):controller.getDefaultPriority();
   }

   public int getPendingCount() {
      DebugLog2.verifyThread();
      return this.requestHolder.getRequestCount();
   }

   public FrameReaderImpl getFrameReader() {
      return this.frameReader;
   }

   public Pair7<ItemBatch, ImageRequest> createCapture(CaptureController controller, DrawableCallback drawableCallback, ListenableFuture<Void> handle) {
      DebugLog2.verifyThread();
      ItemsProvider coordinateBatch = this.getCurrentImage();
      // The batch and the request are built with this same id, which ties the two halves of the
      // pair together.
      int id = requestCounter++;
      return new Pair7<>(this.buildBatch(id, coordinateBatch, controller, drawableCallback), this.buildOutput(id, coordinateBatch, controller, drawableCallback, handle));
   }
}

/*
 * View model that draws items from a CacheHolder2 repository and exposes its state, size and
 * counter. The loading size and the enabled flag live in Compose mutable state, so readers see
 * each change. draw uses the state stored by updateState, or the repository's current state until
 * one is stored. It mirrors the drawing horizontally when enabled in a left-to-right layout, then
 * records the counter. The init block registers a CounterIncrement listener on the repository.
 */
package app.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

public final class SelfieViewModel(defaultItems: ComponentGroup = ComponentGroup()) : BaseViewModel() {
  val repository: CacheHolder2 = CacheHolder2(defaultItems);

  // Create and manage the counter property
  val counter: NativeCounter = createCounter(0);

  // Function to get the counter value
  private fun readIndex(): Int {
    return counter.getCount()
  }

  // Function to set the counter value
  private fun writeIndex(value: Int) {
    counter.setCount(value)
  }

  var scale: Float = 1f;

  var lastState: ViewState? = null;

  var attachable: Attachable? = null;

  /**
   * Stays -1 until the first draw copies the counter into it.
   */
  public var lastRotation: Int = -1;

  val loading: MutableState<FloatPair> = mutableStateOf(FloatPair.pack(FloatPair.Unspecified));

  fun setSize(size: Long) {
    repository.setSize(size);
  }

  override fun currentSize(): Long {
    return loadingSize();
  }

  public fun loadingSize(): Long {
    return loading.value.packedValue();
  }

  public fun setLoadingSize(value: Long) {
    loading.value = FloatPair.pack(value);
  }

  public fun currentState(): ViewState {
    return repository.currentState();
  }

  val enabled: MutableState<Boolean> = mutableStateOf(false);

  public fun setEnabled(value: Boolean) {
    this.enabled.value = value;
  }

  public fun isEnabled(): Boolean {
    return this.enabled.value;
  }

  public fun repositoryMetric(): Long {
    return repository.metric();
  }

  public fun repositoryCount(): Int {
    return repository.count();
  }

  public fun repositoryName(): String {
    return repository.name();
  }

  /**
   * Only stores the state for later draws and always reports success.
   */
  override fun updateState(newState: ViewState?): Boolean {
    lastState = newState;
    return true;
  }

  public fun applyState(state: ViewState) {
    repository.applyState(state);
  }


  override fun setScale(scaleValue: Float): Boolean {
    scale = scaleValue;
    return true;
  }


  public fun setName(name: String?) {
    repository.setName(name);
  }

  /**
   * Runs after the property initializers above it, so repository already exists when the listener
   * is attached.
   */
  init {
    repository.setListener(CounterIncrement(this));
  }

  override fun draw(scope: ContentPosition) {
    var state = lastState;
    if (state == null) {
      state = repository.currentState();
    }
    if (isEnabled() && scope.direction() == Direction2.Ltr) {
      val size = scope.pixelSize();
      val owner = scope.owner();
      // The depth is read before saving so that the finally block can restore the owner even when
      // drawing throws.
      val ownerSize = owner.depth();
      owner.layer().save();

      try {
        owner.getState().scale(-1.0f, 1.0f, size);
        repository.drawItem(scope, scale, state);
      } finally {
        HashUtil.restore(owner, ownerSize);
      }

    } else {
      repository.drawItem(scope, scale, state);
    }

    // rotationOf returns this copy, while readRotation reads the live counter.
    lastRotation = readIndex();
  }

  companion object {
    public fun readRotation(vm: SelfieViewModel): Int {
      return vm.readIndex();
    }

    public fun writeRotation(vm: SelfieViewModel, value: Int) {
      vm.writeIndex(value);
    }

    public fun rotationOf(vm: SelfieViewModel): Int {
      return vm.lastRotation
    }

    const val MAX_SLOTS = 8;

  }
}

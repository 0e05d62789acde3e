/*
 * Composes one layout node whose layer is driven by an animated float that is 1 when a
 * transition's state equals isDev and 0 otherwise, eased by a spec built from intentLauncher.
 * invoke unpacks the composer and change bits and hands them to invokeComposed, which either skips
 * the whole body or runs it. The animated state is wrapped in a remembered ObserverHandle and
 * combined into the modifier. The node is then created or reused before the content lambda runs
 * with isDev as its argument.
 */
package app.ui

class ResumeBlock(
  private val dnModel: Owner,
  private val intentLauncher: Deferred<Float>,
  private val isDev: Any?,
  private val inputValue: Function3<Any?, Any?, Any?, Any?>,
) : LambdaBase(2), BinaryFunction2 {

  override fun invoke(p1: Any?, p2: Any?): Any? {
    invokeComposed(p1 as Composer, (p2 as Number).toInt())
    return Unit
  }

  fun invokeComposed(discover: Composer, applied: Int) {
    val zero = 0
    RuntimeChecks.startGroup(discover, "")
    // Skipping is possible only when the low two bits equal 2; for example, applied = 2 passes
    // false here, so an unchanged call can go straight to skipToGroupEnd.
    if (discover.skipping((applied and 3) != 2, applied and 1)) {
      if (RuntimeChecks.isTracing()) {
        RuntimeChecks.traceEvent(
            -1426421288, applied, -1,
            "",
        )
      }
      val transition = dnModel
      val specProvider: Function3<Any?, Any?, Any?, Any?> = SpecProvider(intentLauncher)
      val selected = isDev
      RuntimeChecks.startReplaceGroup(discover, -1338768149, "")
      val converter = ContextFactory.create(
          ScopeKind.DEFAULT,
      )
      RuntimeChecks.startReplaceGroup(discover, -142660079, "")
      // The start value comes from the current state and the end value from the target state, so a
      // current state equal to isDev with a different target animates from 1 to 0.
      val currentState = transition.current()
      discover.beginReplaceGroup(-438678252)
      val groupInfo = ""
      RuntimeChecks.startGroup(discover, groupInfo)
      val tracing = RuntimeChecks.isTracing()
      val traceInfo = ""
      if (tracing) {
        RuntimeChecks.traceEvent(-438678252, 0, -1, traceInfo)
      }
      // 1 when the current state is the selected one, else 0
      val initialValue = (if (Objects2.equals(currentState, selected)) {
          1.0f
        } else {
          0.0f
        })
      if (RuntimeChecks.isTracing()) {
        RuntimeChecks.traceEventEnd()
      }
      discover.endReplaceGroup()
      val targetState = transition.target()
      discover.beginReplaceGroup(-438678252)
      RuntimeChecks.startGroup(discover, groupInfo)
      if (RuntimeChecks.isTracing()) {
        RuntimeChecks.traceEvent(-438678252, 0, -1, traceInfo)
      }
      val targetValue = (if (Objects2.equals(targetState, selected)) {
          1.0f
        } else {
          0.0f
        })
      if (RuntimeChecks.isTracing()) {
        RuntimeChecks.traceEventEnd()
      }
      discover.endReplaceGroup()
      @Suppress("UNCHECKED_CAST")
      val spec = specProvider.invoke(transition.segment(), discover, zero) as Deferred<Float>
      val animated = AnimatedState.of(
          transition,
          initialValue,
          targetValue,
          spec,
          converter,
          "",
          discover,
          0,
      )
      RuntimeChecks.endGroup(discover)
      RuntimeChecks.endGroup(discover)
      val modifier = Modifier3
          .default
      RuntimeChecks.startReplaceGroup(discover, -1081870491, "")
      // The layer block is rebuilt only when the animated state changes or nothing is remembered
      // yet, so one block keeps observing the same state across recompositions.
      val changed = discover.changed(
          animated,
      )
      var remembered = discover.rememberedValue()
      if (changed || remembered === Composer.Empty) {
        remembered = ObserverHandle(
            animated,
        )
        discover.updateRememberedValue(remembered)
      }
      val layerBlock = remembered as SingleArgFunction
      RuntimeChecks.endGroup(discover)
      val layeredModifier = ScopeHolder.combine(
          modifier,
          layerBlock,
      )
      val content = inputValue
      val contentArgument = isDev
      RuntimeChecks.startReplaceGroup(
          discover,
          733328855,
          "",
      )
      val alignment = ContextHolder
          .default
      val measurePolicy = LayoutNodes.measurePolicy(-1323940314, discover, alignment, "", false)
      val keyHash = CompositeKeys.current(discover, 0)
      val localMap = discover.currentLocalMap()
      val materialized = ModifierMaterializer.materialize(discover, layeredModifier)
      val factory = Mode2.default
      val nodeConstructor = factory.nodeConstructor()
      RuntimeChecks.startReplaceGroup(
          discover,
          -692256719,
          "",
      )
      // A node may only be emitted with an applier attached; its absence is reported through
      // invalidApplier.
      if (discover.applier() == null) {
        CompositeKeys.invalidApplier()
      }
      discover.startReusableNode()
      // On first insertion a fresh node is built from the factory's constructor; on recomposition
      // the existing node is reused.
      if (discover.inserting()) {
        discover.createNode(nodeConstructor)
      } else {
        discover.useNode()
      }
      val updater = NodeUpdater.of(discover)
      val setKeyHash = LayoutNodes.applyPolicy(factory, updater, measurePolicy, updater, localMap)
      // The key hash is written only on insertion or when it differs from the remembered value,
      // which avoids redundant node updates.
      if (updater.inserting() || !Objects2.equals(updater.rememberedValue(), keyHash)) {
        LayoutNodes.setKeyHash(setKeyHash, keyHash, updater, keyHash)
      }
      NodeUpdater.set(updater, materialized, factory.setModifier())
      RuntimeChecks.startReplaceGroup(discover, -2146730711, "")
      val scope = ContentScope.instance
      RuntimeChecks.startReplaceGroup(discover, -1437522275, "")
      // Content runs with isDev inside the groups opened above, so it composes beneath this node.
      content.invoke(
          contentArgument, discover, zero,
      )
      if (LayoutNodes.finishNode(discover, discover, discover, discover, discover)) {
        RuntimeChecks.traceEventEnd()
      }
      return
    }
    // Reached only when the composer allows skipping, which passes over every group of the body at
    // once.
    discover.skipToGroupEnd()
  }
}

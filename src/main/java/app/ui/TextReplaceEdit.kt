package app.ui

class TextReplaceEdit(val text: String, val spans: List<DataBox<Tagged3>>, val move: Int) :
  Function1<ActivityJob, Unit> {
  public override operator fun invoke(motion: ActivityJob) {
    val sel: TextRange3? = motion.selection()
    if (sel != null) {
      applyTextEdit(motion, TextRange3.start(sel.packed()), TextRange3.end(sel.packed()), text)
      if (text.length > 0) {
        motion.addSpans(TextRange3.start(sel.packed()), TextRange3.start(sel.packed()) +
            text.length, spans)
      }
    } else {
      val start: Int = TextRange3.start(motion.selectionRaw())
      applyTextEdit(motion, start, TextRange3.end(motion.selectionRaw()), text)
      if (text.length > 0) {
        motion.addSpans(start, start + text.length, spans)
      }
    }

    val start_0: Int = TextRange3.start(motion.selectionRaw())
    val newCursor: Int = MathUtils2.clamp(
        if (move > 0) start_0 + move - 1 else start_0 + move - text.length,
        0, motion.textLength()
    )
    motion.setSelection(LongRanges.pack(newCursor))
  }
}

package app.ui

object ListAssigner : Function2<Any?, Any?, Unit> {
  override fun invoke(group: Any?, fields: Any?): Unit {
    return assign(group as VectorGroup, fields as List<Flag>)
  }

  /**
   * Applies [fields] as the attributes of [grp].
   * @param fields fields to apply
   */
  fun assign(grp: VectorGroup, fields: List<Flag>): Unit {
    grp.setAttributes(fields)
  }
}

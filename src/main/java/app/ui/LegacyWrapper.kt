package app.ui

/**
 * 레거시 액션 타입을 새로운 표준 이벤트 타입으로 변환합니다.
 * 
 * @return ResultEvent 기반의 새로운 타입
 */
@Deprecated("레거시 호환성을 위한 브릿지. 추후 NavigationEvent를 직접 사용하도록 전환하세요.")
fun NavigationEvent.legacyWrapper(): ResultEvent = toResultEvent()

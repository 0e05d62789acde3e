/*
 * Declares a nineteen-parameter function type whose invoke returns V, the type Marker25 is
 * parameterized with, alongside a code-keyed dispatch method.
 */
package app.ui

public interface Function19<A, B, C, D, E, F, G, H, J, K, L, M, N, P, Q, R, S, T, U, V> : Marker25<V> {
   public abstract fun dispatch(code: Int, vararg args: Any?): Any?

   public abstract operator fun invoke(
      p1: A,
      p2: B,
      p3: C,
      p4: D,
      p5: E,
      p6: F,
      p7: G,
      p8: H,
      p9: J,
      p10: K,
      p11: L,
      p12: M,
      p13: N,
      p14: P,
      p15: Q,
      p16: R,
      p17: S,
      p18: T,
      p19: U
   ): V
}

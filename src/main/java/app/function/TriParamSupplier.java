/*
 * Marker interface for a function of three parameters returning R; it declares no methods.
 */
package app.function;

import kotlin.Function;

public interface TriParamSupplier<P1,P2,P3,R> extends Function<R> {
}

/*
 * Contract for converting a data object, given a request, into another object.
 */
package app.imageloader.mappers;

import coil3.request.n_2;

public interface Mapper {
    Object map(Object data, n_2 request);
}

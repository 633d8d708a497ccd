/*
 * Reads and transforms UiState values. Each helper applies the caller's function only to Data and
 * either passes Loading through or swaps in a default. List variants work per element, keeping
 * size and order.
 */
package com.cyrolio.design.util

val <T> UiState<T>.isLoading: Boolean
    get() {
        return when (this) {
            is UiState.Data -> false
            UiState.Loading -> true
        }
    }

fun <T> UiState<T>.getDataOrNull(): T? = when (this) {
    is UiState.Data -> value
    is UiState.Loading -> null
}

/**
 * getDataOrNull gives null both for Loading and for Data(null), so block runs for neither; for
 * example, Data(2).letData { it * 3 } is 6.
 */
inline fun <In, Out> UiState<In>.letData(block: (In) -> Out): Out? {
    return getDataOrNull()?.let { data -> block(data) }
}

/**
 * Collapses the state to a plain value; Loading returns defaultValue and never calls mapData.
 */
inline fun <In, Out> UiState<In>.map(
    defaultValue: Out,
    mapData: (In) -> Out,
): Out {
    return when (this) {
        is UiState.Data -> mapData(value)
        UiState.Loading -> defaultValue
    }
}

inline fun <In, Out> UiState<In>.map(
    mapper: (In) -> Out,
): UiState<Out> {
    return when (this) {
        is UiState.Data -> UiState.Data(mapper(value))
        is UiState.Loading -> UiState.Loading
    }
}

inline fun <In, Out> UiState<List<In>>.mapList(
    mapper: (In) -> Out,
): UiState<List<Out>> {
    return when (this) {
        is UiState.Data -> {
            val input = value
            UiState.Data(input.map { mapper(it) })
        }

        is UiState.Loading -> UiState.Loading
    }
}

/**
 * Outer Loading stays Loading; inside Data each element is mapped or kept Loading.
 */
inline fun <In, Out> UiState<List<UiState<In>>>.mapListUiStates(
    mapper: (In) -> Out,
): UiState<List<UiState<Out>>> {
    return when (this) {
        is UiState.Data -> {
            val input = value
            UiState.Data(
                input.map { element ->
                    when (element) {
                        is UiState.Data -> UiState.Data(mapper(element.value))
                        is UiState.Loading -> UiState.Loading
                    }
                }
            )
        }

        is UiState.Loading -> UiState.Loading
    }
}

inline fun <In, Out> List<UiState<In>>.mapUiStates(
    mapper: (In) -> Out,
): List<UiState<Out>> {
    return map {
        when (it) {
            is UiState.Data -> UiState.Data(mapper(it.value))
            is UiState.Loading -> UiState.Loading
        }
    }
}

/**
 * Indices count Loading entries too; for example, [Loading, Data(x)] calls mapper(1, x).
 */
inline fun <In, Out> List<UiState<In>>.mapUiStatesIndexed(
    mapper: (Int, In) -> Out,
): List<UiState<Out>> {
    return mapIndexed { index, element ->
        when (element) {
            is UiState.Data -> UiState.Data(mapper(index, element.value))
            is UiState.Loading -> UiState.Loading
        }
    }
}

/**
 * For example, 3 gives three Loading entries; zero or a negative count gives an empty list.
 */
fun <T> listOfLoading(count: Int = 1): List<UiState<T>> = (0 until count).map { UiState.Loading }

/**
 * null becomes Loading, so this path never produces Data(null).
 */
fun <T> T?.wrapInUiState(): UiState<T> = when (this) {
    null -> UiState.Loading
    else -> UiState.Data(this)
}

/** The same, called with the value as its argument. */
@JvmName("wrapValueInUiState")
fun <T> wrapInUiState(value: T?): UiState<T> = value.wrapInUiState()

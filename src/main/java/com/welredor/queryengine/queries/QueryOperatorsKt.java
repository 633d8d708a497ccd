/*
 * Reads numeric tuples and string groups out of CRDT state, and supplies arithmetic, comparison
 * and logic operators over query results. The state readers unwrap the algebra value as a
 * GroupState and inspect its payload, returning null when the payload has another shape. The
 * operators convert both sides through asNumber or asBoolean, so booleans and numbers can be
 * mixed, with true counting as 1.
 */
package com.welredor.queryengine.queries;

import com.welredor.queryengine.state.CRDTGroup;
import com.welredor.queryengine.state.CRDTGroup$Unbounded;
import com.welredor.queryengine.state.CRDTState;
import com.welredor.queryengine.state.ExtendedAlgebra;
import com.welredor.queryengine.state.GroupPayload;
import com.welredor.queryengine.state.GroupState;
import com.welredor.queryengine.state.Numeric;
import com.welredor.queryengine.state.NumericDouble;
import com.welredor.queryengine.state.StatePayload;
import com.welredor.queryengine.state.Tuple;

import java.util.List;
import java.util.Map;

import kotlin.Pair;

public abstract class QueryOperatorsKt {
   // Reads a one- or two-element tuple; missing values default to zero, other sizes give null
   public static final Pair _access$asPair(CRDTState state) {
      // The algebra value must be a GroupState or null; any other type throws ClassCastException.
      GroupState groupState = (GroupState)state.algebra.value();
      Pair pair = null;
      StatePayload payload;
      Tuple tuple;
      if (groupState != null && (payload = groupState.payload) != null && payload instanceof Tuple) {
         tuple = (Tuple)payload;
      } else {
         tuple = null;
      }

      List values;
      if (tuple != null) {
         values = tuple.values;
      } else {
         values = null;
      }

      Integer size;
      if (values != null) {
         size = values.size();
      } else {
         size = null;
      }

      // E.g. a one-element tuple holding 5 gives (5, 0.0), while an empty or three-element tuple
      // gives null.
      if (size == null || size.intValue() != 2) {
         if (size != null && size.intValue() == 1) {
            // Each element must be an ExtendedAlgebra whose value is a Numeric, and a null value
            // becomes 0.0.
            Numeric first = (Numeric)((ExtendedAlgebra)values.get(0)).value();
            Numeric firstOrZero = first == null ? new NumericDouble(0.0D) : first;
            NumericDouble zero = new NumericDouble(0.0D);
            pair = new Pair<>(firstOrZero, zero);
         }
      } else {
         Numeric first = (Numeric)((ExtendedAlgebra)values.get(0)).value();
         Numeric firstOrZero = first == null ? new NumericDouble(0.0D) : first;
         Numeric second = (Numeric)((ExtendedAlgebra)values.get(1)).value();
         Numeric secondOrZero = second == null ? new NumericDouble(0.0D) : second;
         pair = new Pair<>(firstOrZero, secondOrZero);
      }

      return pair;
   }

   public static final Map _access$asStringGroup(CRDTState state) {
      GroupState groupState = (GroupState)state.algebra.value();
      Map map = null;
      StatePayload payload;
      if (groupState != null) {
         payload = groupState.payload;
      } else {
         payload = null;
      }

      GroupPayload groupPayload;
      if (payload instanceof GroupPayload) {
         groupPayload = (GroupPayload)payload;
      } else {
         groupPayload = null;
      }

      CRDTGroup group;
      if (groupPayload != null) {
         group = groupPayload.group;
      } else {
         group = null;
      }

      CRDTGroup$Unbounded unbounded;
      if (group instanceof CRDTGroup$Unbounded) {
         unbounded = (CRDTGroup$Unbounded)group;
      } else {
         unbounded = null;
      }

      // Only an unbounded group yields its values; any other group or payload gives null.
      return unbounded != null ? unbounded.values : map;
   }

   public static final Tuple _access$asTuple(StatePayload payload) {
      return payload instanceof Tuple ? (Tuple)payload : null;
   }

   public static final Number plus(QueryResultType value, QueryResultType other) {
      long left = value.asNumber().longValue();
      long right = other.asNumber().longValue();
      // Both sides are truncated to long first, and the sum is a Long, e.g. 1.7 plus 2.9 gives 3.
      return left + right;
   }

   public static final int compareTo(QueryResultType value, QueryResultType other) {
      double difference = value.asNumber().doubleValue() - other.asNumber().doubleValue();
      // Uses doubles, so 1.2 sorts below 1.7; a NaN on either side gives 0.
      return difference < 0.0D ? -1 : difference > 0.0D ? 1 : 0;
   }

   public static final boolean equals(QueryResultType value, QueryResultType other) {
      // Compares truncated longs, so 2.4 and 2.9 count as equal.
      return value.asNumber().longValue() == other.asNumber().longValue();
   }

   public static final QueryResultType and(QueryResultType value, QueryResultType other) {
      // Short-circuits: other.asBoolean is not read when value is false.
      boolean both = value.asBoolean() && other.asBoolean();
      return new BooleanResult(both);
   }

   public static final QueryResultType or(QueryResultType value, QueryResultType other) {
      // Short-circuits: other.asBoolean is not read when value is true.
      boolean either = value.asBoolean() || other.asBoolean();
      return new BooleanResult(either);
   }

   public static final Numeric asSingletonTuple(CRDTState state) {
      GroupState groupState = (GroupState)state.algebra.value();
      Numeric numeric = null;
      StatePayload payload;
      Tuple tuple;
      if (groupState != null && (payload = groupState.payload) != null && payload instanceof Tuple) {
         tuple = (Tuple)payload;
      } else {
         tuple = null;
      }

      List values;
      if (tuple != null) {
         values = tuple.values;
      } else {
         values = null;
      }

      // Unlike asPair, a null element value is returned as null rather than zero, and only a
      // one-element tuple gives a value.
      return values != null && values.size() == 1 ? (Numeric)((ExtendedAlgebra)values.get(0)).value() : numeric;
   }

   public static final QueryResultType asQueryResultType(Object value) {
      QueryResultType result;
      if (value instanceof Number) {
         result = new NumberResult((Number)value);
      } else {
         if (!(value instanceof Boolean)) {
            // Null and any value that is neither a number nor a boolean end up here, e.g. a
            // String.
            throw new IllegalArgumentException("Cannot coerce to QueryResultType: " + value);
         }

         boolean booleanValue = (Boolean)value;
         result = new BooleanResult(booleanValue);
      }

      return result;
   }
}

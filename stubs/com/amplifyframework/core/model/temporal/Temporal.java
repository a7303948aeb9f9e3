// Stand-in for Amplify v1's Temporal: the AWSDateTime and AWSTimestamp values of the generated models.
package com.amplifyframework.core.model.temporal;

import java.time.Instant;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public final class Temporal {
    private Temporal() {}

    /** A point in time with the offset it was recorded at. */
    public static final class DateTime {
        private final long epochMillis;
        private final int offsetInSeconds;

        public DateTime(Date date, int offsetInSeconds) {
            this.epochMillis = date.getTime();
            this.offsetInSeconds = offsetInSeconds;
        }

        public Date toDate() {
            return new Date(epochMillis);
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof DateTime && ((DateTime) o).epochMillis == epochMillis
                    && ((DateTime) o).offsetInSeconds == offsetInSeconds;
        }

        @Override
        public int hashCode() {
            return Long.hashCode(epochMillis) * 31 + offsetInSeconds;
        }

        @Override
        public String toString() {
            return OffsetDateTime.ofInstant(Instant.ofEpochMilli(epochMillis), ZoneOffset.ofTotalSeconds(offsetInSeconds)).toString();
        }
    }

    /** Whole seconds since the epoch, as AWSTimestamp keeps them. */
    public static final class Timestamp {
        private final long secondsSinceEpoch;

        public Timestamp(long time, TimeUnit timeUnit) {
            this.secondsSinceEpoch = timeUnit.toSeconds(time);
        }

        public long getSecondsSinceEpoch() {
            return secondsSinceEpoch;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Timestamp && ((Timestamp) o).secondsSinceEpoch == secondsSinceEpoch;
        }

        @Override
        public int hashCode() {
            return Long.hashCode(secondsSinceEpoch);
        }

        @Override
        public String toString() {
            return String.valueOf(secondsSinceEpoch);
        }
    }
}

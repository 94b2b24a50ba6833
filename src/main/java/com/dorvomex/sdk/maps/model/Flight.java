/*
 * Holds one flight as plain values: the operating flight code with its airline, a gate record for
 * each end and a pair of times for each end. Every part is set once in a constructor and only read
 * afterwards, since there are no setters.
 */
package com.dorvomex.sdk.maps.model;

import java.util.Date;

/**
 * A flight with its departure and arrival gates and times, shown on the map at its gates.
 */
public class Flight {
    private FlightCode operatingFlightCode;
    private Gate departureGate;
    private Gate arrivalGate;
    private Times departureTimes;
    private Times arrivalTimes;

    /**
     * Stores the given objects as they are; none is checked, so any part may be null.
     */
    public Flight(FlightCode operatingFlightCode, Gate departureGate, Gate arrivalGate, Times departureTimes, Times arrivalTimes) {
        this.operatingFlightCode = operatingFlightCode;
        this.departureGate = departureGate;
        this.arrivalGate = arrivalGate;
        this.departureTimes = departureTimes;
        this.arrivalTimes = arrivalTimes;
    }

    public FlightCode getOperatingFlightCode() {
        return operatingFlightCode;
    }

    public Gate getDepartureGate() {
        return departureGate;
    }

    public Gate getArrivalGate() {
        return arrivalGate;
    }

    public Times getDepartureTimes() {
        return departureTimes;
    }

    public Times getArrivalTimes() {
        return arrivalTimes;
    }

    /**
     * The airline named in a flight code, with the path of its small logo.
     */
    public static class Airline {
        private String name;
        private String smallIconUrl;

        public Airline(String name, String smallIconUrl) {
            this.name = name;
            this.smallIconUrl = smallIconUrl;
        }

        public String getName() {
            return name;
        }

        /**
         * A local file path of the airline's small logo.
         */
        public String getSmallIconUrl() {
            return smallIconUrl;
        }
    }

    /**
     * Airline plus flight number; the number is kept as text.
     */
    public static class FlightCode {
        private Airline airline;
        private String number;

        public FlightCode(Airline airline, String number) {
            this.airline = airline;
            this.number = number;
        }

        public Airline getAirline() {
            return airline;
        }

        public String getNumber() {
            return number;
        }
    }

    public static class Gate {
        private String airportCode;
        private String airportName;
        private String gate;
        private String baggageClaim;

        /**
         * A null gate becomes an empty string here, so getGate never returns null. The other three
         * fields stay as given, null included.
         */
        public Gate(String airportCode, String airportName, String gate, String baggageClaim) {
            this.airportCode = airportCode;
            this.airportName = airportName;
            this.gate = gate == null ? "" : gate;
            this.baggageClaim = baggageClaim;
        }

        public String getAirportCode() {
            return airportCode;
        }

        public String getAirportName() {
            return airportName;
        }

        /**
         * The gate number, or an empty string when not known yet.
         */
        public String getGate() {
            return gate;
        }

        public String getBaggageClaim() {
            return baggageClaim;
        }
    }

    /**
     * Scheduled and estimated time of one end of the flight. The Date objects are held and
     * returned as given, so changing a returned Date changes the time this object reports.
     */
    public static class Times {
        private Date scheduled;
        private Date estimated;

        public Times(Date scheduled, Date estimated) {
            this.scheduled = scheduled;
            this.estimated = estimated;
        }

        public Date getScheduled() {
            return scheduled;
        }

        public Date getEstimated() {
            return estimated;
        }
    }
}

/*
 * Turns the venue's callback-based navigation-segment lookup into an RxJava Observable. Each
 * subscription calls getNavigationSegments with the captured venue, map view and the two
 * positions. The listener then emits the returned segment array once and completes.
 */
package com.dorvomex.sdk.internal.maps.observables;

import com.dorvomex.sdk.maps.model.NavigationSegment;
import com.dorvomex.sdk.maps.model.Position;
import com.dorvomex.sdk.maps.model.Venue;
import com.dorvomex.sdk.maps.view.MapView;

import rx.Observable;
import rx.Subscriber;

public class NavigationObservable {
    public static Observable<NavigationSegment[]> navigationSegments(Venue venue, MapView mapView, Position from, Position to) {
        return buildNavigationSegments(venue, mapView, from, to);
    }

    private static Observable<NavigationSegment[]> buildNavigationSegments(Venue venue, MapView mapView, Position from, Position to) {
        // Observable.create is lazy, so no lookup runs until something subscribes, and each new
        // subscriber starts its own lookup.
        return Observable.create(new Observable.OnSubscribe<NavigationSegment[]>() {
            @Override
            public void call(Subscriber<? super NavigationSegment[]> subscriber) {
                Venue.OnGetNavigationSegmentsListener onGetNavigationSegmentsListener = new Venue.OnGetNavigationSegmentsListener() {
                    @Override
                    public void onGetNavigationSegments(NavigationSegment[] navigationSegments) {
                        // No isUnsubscribed check is made here, so the array and completion are
                        // sent even if the subscriber has already left.
                        subscriber.onNext(navigationSegments);
                        subscriber.onCompleted();
                    }
                };
                venue.getNavigationSegments(mapView, from, to, onGetNavigationSegmentsListener);
            }
        });
    }
}

/*
 * Stand-in for RxAndroidBle 1.x's RxBleConnection (see RxBleClient): the open link to a device,
 * passing on the values the device indicates.
 */
package com.polidea.rxandroidble;

import java.util.UUID;

import rx.Observable;
import rx.subjects.PublishSubject;

public class RxBleConnection {
    private final PublishSubject<Indication> indications = PublishSubject.create();

    RxBleConnection() {
    }

    /** Emits, once set up, the stream of the characteristic's values; stays open until unsubscribed. */
    public Observable<Observable<byte[]>> setupIndication(final UUID characteristicUuid) {
        Observable<byte[]> values = indications
                .filter(indication -> indication.characteristicUuid.equals(characteristicUuid))
                .map(indication -> indication.value);
        return Observable.just(values).concatWith(Observable.<Observable<byte[]>>never());
    }

    void indicate(UUID characteristicUuid, byte[] value) {
        indications.onNext(new Indication(characteristicUuid, value));
    }

    private static class Indication {
        final UUID characteristicUuid;
        final byte[] value;

        Indication(UUID characteristicUuid, byte[] value) {
            this.characteristicUuid = characteristicUuid;
            this.value = value;
        }
    }
}

/*
 * Parses the second array as a JSON object of strings and merges it into the shared values map,
 * then parses the first array as a nullable ApiAttendee and adds its non-blank custom answers to
 * the same map under their index. The attendee's email is saved to user storage before an
 * Attendee, the map and the card ids are handed to the service's publishState. Parsing failures
 * are only logged and never stop a state from being published.
 */
package app.pelvalia.attendee;

import app.localstorage.UserProperty;
import app.localstorage.UserStorage;
import app.localstorage.UserStorage;
import app.support.AppUtils2;
import app.support.Logger2;

import binding.ParametersHolder;

import com.allevan.pelvalia.localstorage.Attendee;
import com.allevan.pelvalia.localstorage.PelvaliaState;
import com.allevan.pelvalia.services.attendee.ApiAttendee;
import com.allevan.pelvalia.services.attendee.VirtualAccessCard;

import resolution.ComponentResolver;

import kotlin.coroutines.Continuation;

import dp.StringsKt__StringsJVMKt;

import kotlinx.coroutines.flow.FlowCollector;

import gl.Logger;

import kotlin.jvm.internal.Ref.ObjectRef;

import kotlinx.serialization.SerializationException;

import serialization.JsonEncodable;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import injection.DiHelper;

import kotlin.reflect.KClass;

import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.json.Json;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Reflection;
import kotlin.collections.CollectionsKt;

/**
 * Turns each pair of byte arrays into a published PelvaliaState; the decoded attendee is also written
 * into the shared holder for later use.
 */
public final class PelvaliaLoader<T> implements FlowCollector {
    public final ConcreteAttendeeService service;
    /**
     * Merged into on every emit and never cleared here, so keys from earlier emits stay unless
     * overwritten; this same map object is passed to every PelvaliaState built below.
     */
    public final Map<String, String> values;
    /**
     * If decoding fails, the holder keeps whatever an earlier emit stored, and that older attendee
     * is what gets published.
     */
    public final ObjectRef<ApiAttendee> attendeeHolder;
    public final UserStorage storage;

    public PelvaliaLoader(ConcreteAttendeeService service, LinkedHashMap values, ObjectRef attendeeHolder, UserStorage storage) {
        this.service = service;
        this.values = values;
        this.attendeeHolder = attendeeHolder;
        this.storage = storage;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Attendee attendee;
        // The flow value must be a list whose first two elements are byte arrays: element 0 holds
        // attendee JSON and element 1 holds string-map JSON.
        List list = (List) obj;
        Map<String, String> map = values;
        ObjectRef<ApiAttendee> valueRef = attendeeHolder;
        ConcreteAttendeeService concreteAttendeeService = service;
        byte[] bArr = (byte[]) list.get(0);
        byte[] bArr2 = (byte[]) list.get(1);
        ArrayList arrayList2 = null;
        try {
            // A failure here skips all attendee work below and goes straight to the outer catch.
            map.putAll((Map) concreteAttendeeService.json.decodeFromString(BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, StringSerializer.INSTANCE), StringsKt__StringsJVMKt.decodeToString(bArr2)));
            Object obj2 = JsonEncodable.Companion;
            String decodeUtf8 = StringsKt__StringsJVMKt.decodeToString(bArr);
            ComponentResolver resolver = AppUtils2.getApp();
            KClass jsonClass = Reflection.getOrCreateKotlinClass(Json.class);
            // The attendee is decoded with a Json fetched from the app's component resolver rather
            // than the service's json used above.
            Json json = (Json) DiHelper.resolve(resolver.resolve(jsonClass, Unit.INSTANCE, new ParametersHolder(new Object[0])));
            try {
                obj2 = json.decodeFromString(BuiltinSerializersKt.getNullable(ApiAttendee.Companion.serializer()), decodeUtf8);
            } catch (SerializationException e) {
                Logger logger = AppUtils2.getApp().getLogger();
                Class decodedClass = obj2.getClass();
                String message = e.getMessage();
                Logger2.log(logger, "String decoding of " + decodedClass + " went wrong: " + message, null, new Object[0], 6);
                // Rethrown after logging, so the outer catch logs it again and the holder is left
                // unchanged.
                throw e;
            }
            // Null when the JSON is the literal null.
            valueRef.element = (ApiAttendee) obj2;
            ApiAttendee apiAttendee = (ApiAttendee) obj2;
            if (apiAttendee != null) {
                List<String> customAnswers = apiAttendee.customAnswers;
                if (customAnswers != null) {
                    // answers are stored under their position in the list
                    Iterator it = ((Iterable) customAnswers).iterator();
                    int i = 0;
                    while (it.hasNext()) {
                        Object next = it.next();
                        int i2 = i + 1;
                        // Guards against the index wrapping negative past Int.MAX_VALUE.
                        if (i < 0) {
                            Logger2.throwIndexOverflow();
                            throw null;
                        }
                        String str = (String) next;
                        // Null or blank answers are skipped but still advance the index, so ["a",
                        // null, " ", "d"] yields keys "0" and "3"; these keys overwrite same-named
                        // entries from the decoded map.
                        if (str != null && !StringsKt__StringsJVMKt.isBlank(str)) {
                            map.put(String.valueOf(i), str);
                        }
                        i = i2;
                    }
                }
            }
            UserStorage userStorage = storage;
            UserProperty kotlinChecks = UserProperty.PELVALIA;
            ApiAttendee value = valueRef.element;
            userStorage.putEntry(kotlinChecks, value != null ? value.email : null);
        } catch (Exception e) {
            // Execution falls through, so a state is still published with whatever was merged
            // before the error.
            Logger2.log(AppUtils2.getApp().getLogger(), "Failed to parse pelvalia data.", e, new Object[0], 2);
        }
        ApiAttendee value2 = valueRef.element;
        if (value2 != null) {
            String str2 = value2.postalCode;
            // A blank postal code is published as null; the other fields pass through unchanged.
            attendee = new Attendee(str2 != null && !StringsKt__StringsJVMKt.isBlank(str2) ? str2 : null, value2.firstName, value2.lastName, value2.email);
        } else {
            attendee = new Attendee(null, null, null, null);
        }
        ApiAttendee value3 = valueRef.element;
        if (value3 != null) {
            List<VirtualAccessCard> cards = value3.virtualAccessCards;
            if (cards != null) {
                Iterable<VirtualAccessCard> iterable = (Iterable) cards;
                // Capacity is the list size when it is a collection, otherwise 10; the id list
                // stays null when there is no attendee or no card list.
                ArrayList arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                for (VirtualAccessCard virtualAccessCard : iterable) {
                    arrayList3.add(virtualAccessCard.id);
                }
                arrayList2 = arrayList3;
            }
        }
        concreteAttendeeService.publishState(new PelvaliaState(map, attendee, arrayList2));
        return Unit.INSTANCE;
    }
}

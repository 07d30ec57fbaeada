/*
 * Robolectric checks of two parcel paths. In the first, c.a turns a d into a ClassLoaderCreator
 * whose calls are expected to reach d. In the second, an object read through g.CREATOR from a
 * parcel holding a binder is expected to forward its calls to that binder and to write the same
 * binder back.
 */
package android.support.v4.c;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Parcelable creators and the result receiver read from a parcel. */
@RunWith(RobolectricTestRunner.class)
public class ParcelSupportTest {

	@Test
	public void creatorHandsParcelAndClassLoaderToD() {
		final Object[] seen = new Object[2];
		Parcelable.ClassLoaderCreator<String> creator = (Parcelable.ClassLoaderCreator<String>) c.a(new d<String>() {
			@Override
			public String b(Parcel parcel, ClassLoader loader) {
				seen[0] = parcel;
				seen[1] = loader;
				return "made";
			}

			@Override
			public String[] b(int size) {
				return new String[size];
			}
		});
		Parcel parcel = Parcel.obtain();
		ClassLoader loader = getClass().getClassLoader();
		assertEquals("made", creator.createFromParcel(parcel, loader));
		assertSame(parcel, seen[0]);
		assertSame(loader, seen[1]);
		// The one-argument createFromParcel is expected to reach d with a null loader.
		creator.createFromParcel(parcel);
		assertNull(seen[1]);
		assertEquals(3, creator.newArray(3).length);
	}

	@Test
	public void receiverReadFromParcelForwardsOverItsBinder() {
		final Object[] sent = new Object[2];
		b.a target = new b.a() {
			@Override
			public void a(int code, Bundle bundle) {
				sent[0] = code;
				sent[1] = bundle;
			}
		};
		Parcel in = Parcel.obtain();
		in.writeStrongBinder(target);
		// Rewinding to 0 is needed before reading, since writing leaves the position after the
		// binder.
		in.setDataPosition(0);
		g receiver = g.CREATOR.createFromParcel(in);

		Bundle bundle = new Bundle();
		receiver.a(7, bundle);
		assertEquals(7, sent[0]);
		assertSame(bundle, sent[1]);

		Parcel out = Parcel.obtain();
		receiver.writeToParcel(out, 0);
		out.setDataPosition(0);
		// Writing out must put back the very binder object read in, which assertSame checks.
		assertSame(target, out.readStrongBinder());
	}
}

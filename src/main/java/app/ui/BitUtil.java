/*
 * Keeps a 32-word pseudo-random generator state in static fields and steps it with shifts and
 * XORs. getSlot and setSlot map an index from 0 to 31 onto the slot fields. nextState reads five
 * slots around cursor, rewrites two of them and moves cursor back by one. nextLong joins two steps
 * into a long. seed uses LOCK with a volatile flag, and if its class lookup fails it draws ten
 * longs into cachedSeed. All of this state is static and shared by every caller, and nextState
 * takes no lock.
 */
package app.ui;

public class BitUtil {
	/**
	 * The slots are typed long, but getSlot reads only their low 32 bits and setSlot stores a
	 * sign-extended int, so once a slot is rewritten its high half only copies bit 31.
	 */
	public static long slot0 = 2007014248639195227L;
	public static long slot1 = 6507105289839142369L;
	public static long slot2 = 1407930134585526003L;
	public static long slot3 = 1886436728931232200L;
	public static long slot4 = 4041162650785281909L;
	public static long slot5 = 6890208768682004129L;
	public static long slot6 = 7247166916622302434L;
	public static long slot7 = 101902278674282318L;
	public static long slot8 = 6412118463507168025L;
	public static long slot9 = 1505021339432274996L;
	public static long slot10 = 2479084893229138280L;
	public static long slot11 = 5143431435702174351L;
	public static long slot12 = 5753417919916498258L;
	public static long slot13 = 6750699475879146979L;
	public static long slot14 = 7119325758424194593L;
	public static long slot15 = 1303089415826429641L;
	public static long slot16 = 6493089125036988243L;
	public static long slot17 = 7009916566849649874L;
	public static long slot18 = 5682243726201301566L;
	public static long slot19 = 1971131467226158578L;
	public static long slot20 = 825975900677632247L;
	public static long slot21 = 8740257238074286952L;
	public static long slot22 = 5122508100666370543L;
	public static long slot23 = 3347081355820786106L;
	public static long slot24 = 8557402479894105087L;
	public static long slot25 = 4036763972433079546L;
	public static long slot26 = 3336389245525812054L;
	public static long slot27 = 7070909356576906671L;
	public static long slot28 = 6180576495933539861L;
	public static long slot29 = 3703324680877607390L;
	public static long slot30 = 3835677419930658869L;
	public static long slot31 = 6487831728952085336L;
	/**
	 * Volatile so that the unlocked check in seed sees a true value set inside the lock by another
	 * thread.
	 */
	public static volatile boolean initialized = false;
	public static long cachedSeed = 32L;
	public static int cursor = 0;
	public static final Object LOCK = new Object();

	// Advances the 32-slot state by one step and returns the new current slot
	public static int nextState() {
		// Reads the slot behind the cursor, wrapping around, so cursor 0 reads slot31.
		int previous = getSlot(cursor + 31 & 0x1f);
		int current = getSlot(cursor);
		int index = cursor;
		// Equals index + 3, since (a & b) + (a | b) = a + b; the next line's x + 31 - (x | 31)
		// equals x & 31, so cursor 30 reads slot 1.
		int plusThree = (index & 3) + (index | 3);
		int mixed = current ^ xorShiftRight(8, getSlot(plusThree + 31 - (plusThree | 0x1f)));
		// Adds 24 to the cursor by carry propagation
		int sum = cursor;
		int carry = 24;
		while (carry != 0) {
			int partial = sum ^ carry;
			carry = (sum & carry) << 1;
			sum = partial;
		}
		// Only the low five bits pick the slot, so cursor 10 gives a sum of 34 and reads slot 2.
		int left = xorShiftLeft(-19, getSlot(sum & 0x1f));
		int offset = cursor + 10;
		int right = xorShiftLeft(-14, getSlot(offset + 31 - (offset | 0x1f)));
		// Equals left XOR right; the next line uses the same pattern to store combined XOR mixed
		// in the current slot.
		int combined = (left | right) & (~left | ~right);
		setSlot(cursor, ~combined & mixed | ~mixed & combined);
		// Adds 31 to the cursor by carry propagation
		int target = cursor;
		int carry2 = 31;
		while (carry2 != 0) {
			int partial = target ^ carry2;
			carry2 = (target & carry2) << 1;
			target = partial;
		}
		int shiftedPrevious = xorShiftLeft(-11, previous);
		int shiftedMixed = xorShiftLeft(-7, mixed);
		int blend = ~shiftedMixed & shiftedPrevious | ~shiftedPrevious & shiftedMixed;
		int shiftedCombined = xorShiftLeft(-13, combined);
		// Writes the slot behind the cursor from previous, mixed and combined, each first XORed
		// with a left shift of itself.
		setSlot(target + 31 - (target | 0x1f), (blend | shiftedCombined) & (~blend | ~shiftedCombined));
		// Reduces to (cursor + 31) & 31, which moves the cursor back one: 0 becomes 31. The return
		// then reads the slot that was just written.
		cursor = -1 - (-1 - (cursor + 31) | -1 - 31);
		if (BitUtil.class.isMemberClass()) {
			setSlot(cursor, -1 - (-1 - previous & -1 - combined));
		}
		return getSlot(cursor);
	}

	// Returns value XOR (value shifted left by -negShift)
	public static int xorShiftLeft(int negShift, int value) {
		// Java uses only the low five bits of an int shift count; with negShift -19 the shift is
		// 19.
		int shifted = value << -negShift;
		return ~value & shifted | ~shifted & value;
	}

	public static void setSlot(int index, int value) {
		switch (index) {
		case 0:
			slot0 = value;
			break;
		case 1:
			slot1 = value;
			break;
		case 2:
			slot2 = value;
			break;
		case 3:
			slot3 = value;
			break;
		case 4:
			slot4 = value;
			break;
		case 5:
			slot5 = value;
			break;
		case 6:
			slot6 = value;
			break;
		case 7:
			slot7 = value;
			break;
		case 8:
			slot8 = value;
			break;
		case 9:
			slot9 = value;
			break;
		case 10:
			slot10 = value;
			break;
		case 11:
			slot11 = value;
			break;
		case 12:
			slot12 = value;
			break;
		case 13:
			slot13 = value;
			break;
		case 14:
			slot14 = value;
			break;
		case 15:
			slot15 = value;
			break;
		case 16:
			slot16 = value;
			break;
		case 17:
			slot17 = value;
			break;
		case 18:
			slot18 = value;
			break;
		case 19:
			slot19 = value;
			break;
		case 20:
			slot20 = value;
			break;
		case 21:
			slot21 = value;
			break;
		case 22:
			slot22 = value;
			break;
		case 23:
			slot23 = value;
			break;
		case 24:
			slot24 = value;
			break;
		case 25:
			slot25 = value;
			break;
		case 26:
			slot26 = value;
			break;
		case 27:
			slot27 = value;
			break;
		case 28:
			slot28 = value;
			break;
		case 29:
			slot29 = value;
			break;
		case 30:
			slot30 = value;
			break;
		case 31:
			slot31 = value;
			break;
		default:
			break;
		}
	}

	public static int seed() {
		if (!initialized) {
			synchronized (LOCK) {
				if (!initialized) {
					try {
						// Uses the loaded class's hash code plus one, since (h & 1) + (h | 1) = h
						// + 1. Only a failed lookup sets initialized, so after a successful lookup
						// the next call runs it again.
						int hashCode = Class.forName("%%=").hashCode();
						cachedSeed = (hashCode & 1) + (hashCode | 1);
					} catch (Exception e) {
						// The step reduces to round + 1, so the loop runs ten times, steps the
						// state twenty times and keeps the last long.
						for (long round = 456L; round < 466L; round = (round & 1L) + (round | 1L)) {
							cachedSeed = nextLong();
						}
						initialized = true;
					}
				}
			}
		}
		return (int) cachedSeed;
	}

	// Combines two state steps into one 64-bit value, the first as the high half
	public static long nextLong() {
		// Reduces to a | b. The first call runs first and fills bits 32 to 63, and the mask keeps
		// the second value's sign bits out of the high half.
		return -1L - (-1L - ((long) nextState() << 32) & -1L - (nextState() & 0xffffffffL));
	}

	public static int getSlot(int index) {
		switch (index) {
		case 0:
			return (int) slot0;
		case 1:
			return (int) slot1;
		case 2:
			return (int) slot2;
		case 3:
			return (int) slot3;
		case 4:
			return (int) slot4;
		case 5:
			return (int) slot5;
		case 6:
			return (int) slot6;
		case 7:
			return (int) slot7;
		case 8:
			return (int) slot8;
		case 9:
			return (int) slot9;
		case 10:
			return (int) slot10;
		case 11:
			return (int) slot11;
		case 12:
			return (int) slot12;
		case 13:
			return (int) slot13;
		case 14:
			return (int) slot14;
		case 15:
			return (int) slot15;
		case 16:
			return (int) slot16;
		case 17:
			return (int) slot17;
		case 18:
			return (int) slot18;
		case 19:
			return (int) slot19;
		case 20:
			return (int) slot20;
		case 21:
			return (int) slot21;
		case 22:
			return (int) slot22;
		case 23:
			return (int) slot23;
		case 24:
			return (int) slot24;
		case 25:
			return (int) slot25;
		case 26:
			return (int) slot26;
		case 27:
			return (int) slot27;
		case 28:
			return (int) slot28;
		case 29:
			return (int) slot29;
		case 30:
			return (int) slot30;
		case 31:
			return (int) slot31;
		default:
			// An index outside 0 to 31 reads as 0, and setSlot ignores such an index.
			return 0;
		}
	}

	// Returns value XOR (value logically shifted right by shift)
	public static int xorShiftRight(int shift, int value) {
		return value >>> shift ^ value;
	}

}

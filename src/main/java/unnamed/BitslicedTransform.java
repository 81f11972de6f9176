/*
 * Runs one fixed, straight-line network of AND, OR, XOR and NOT steps over the numbered word
 * fields of a CipherState, as this class's BlockTransform operation. Java's bitwise operators act
 * on every bit position separately, so each bit lane of the words evaluates the same boolean
 * function independently of its neighbours. Some fields are only read, some have results XORed
 * into them, and many are reused as scratch, so what a field holds depends on where in the
 * sequence it is read. The field values left after one call are the starting values for the next
 * call on the same state.
 */
package unnamed;

/**
 * Holds the CipherState passed to the constructor as a reference, not a copy. Every transform
 * built on the same state object reads and writes the same fields. Nothing here synchronizes, so
 * two threads calling transform on one state race on its fields.
 */
final class BitslicedTransform implements BlockTransform {
    /**
     * Assigned only by the constructor in this class; transform copies it into a local before the
     * first step, so every step of one call goes to that single object.
     */
    private CipherState state;

    /**
     * Stores the reference without checking it; a null state is accepted here and fails only when
     * transform first reads a field, with a NullPointerException.
     */
    BitslicedTransform(CipherState state) {
        this.state = state;
    }

    /**
     * The result is the set of field values after the last step; there is no return value. No step
     * can throw for any field contents, because bitwise operators never overflow. A non-null state
     * is the only precondition.
     */
    @Override
    public final void transform(byte[] in, byte[] out) {
        // Evaluates a fixed bitsliced boolean network in place on the shared state words;
        // the byte buffers themselves are not read or written here.

        CipherState ms = state;

        // The first four steps compute s1 = ((s4 ^ (s2 & s3)) | s5) & ~s6 one bit at a time.
        // Example lane: s2=1, s3=1, s4=0, s5=0, s6=0 gives 1 ^ 0 = 1, OR 0 = 1, AND NOT 0 = 1;
        // setting s6=1 forces the lane to 0.
        ms.s1 = ms.s2 & ms.s3;

        ms.s1 = ms.s4 ^ ms.s1;

        ms.s1 = ms.s1 | ms.s5;

        ms.s1 = ms.s1 & (~ ms.s6);

        // a & (~ b) is the and-not form used throughout: a lane is 1 only where a is 1 and b is 0,
        // so a=1, b=0 gives 1 and a=1, b=1 gives 0.
        ms.s7 = ms.s2 & (~ ms.s8);

        ms.s7 = ms.s9 ^ ms.s7;

        // The form y = x ^ y folds a new value into y's existing contents instead of replacing
        // them, so every later read of s10 sees the incoming s10 mixed with the value just
        // computed.
        ms.s10 = ms.s7 ^ ms.s10;

        ms.s1 = ms.s10 ^ ms.s1;

        ms.s11 = ms.s2 & (~ ms.s11);

        ms.s11 = ms.s12 ^ ms.s11;

        ms.s13 = ms.s11 ^ ms.s13;

        ms.s14 = ms.s13 ^ ms.s14;

        // s13 is reused as scratch only after its previous value has been XORed into s14 one step
        // earlier. Swapping those two steps would feed the new s13 into s14 and change the result.
        ms.s13 = ms.s2 & (~ ms.s8);

        ms.s13 = ms.s3 ^ ms.s13;

        ms.s15 = ms.s13 ^ ms.s15;

        ms.s16 = ms.s15 ^ ms.s16;

        ms.s15 = ms.s2 & (~ ms.s9);

        ms.s17 = ms.s15 ^ ms.s17;

        ms.s18 = ms.s17 ^ ms.s18;

        // s4 is read here as an input and then overwritten three times in a row. Every step that
        // needs the incoming s4 appears above this point.
        ms.s4 = ms.s2 & ms.s4;

        ms.s4 = ms.s19 ^ ms.s4;

        ms.s20 = ms.s4 ^ ms.s20;

        ms.s4 = ms.s5 & ms.s4;

        ms.s4 = ms.s21 ^ ms.s4;

        // s22 becomes s5 & ~(s22 ^ s2) and is then combined with s23, s6 and s20. It has to come
        // after the s20 update just above, because it consumes the updated s20.
        ms.s22 = ms.s22 ^ ms.s2;

        ms.s22 = ms.s5 & (~ ms.s22);

        ms.s22 = ms.s23 ^ ms.s22;

        ms.s22 = ms.s6 | ms.s22;

        ms.s22 = ms.s20 ^ ms.s22;


        // The XOR chain folds each result into the next field, so s28 ends as the XOR of the
        // incoming s24, s25, s26, s27 and s28. Example lane: 1,0,0,0,0 gives 1 at every link, and
        // s28 becomes 1.
        ms.s24 = ms.s25 ^ ms.s24;

        ms.s26 = ms.s24 ^ ms.s26;

        ms.s27 = ms.s26 ^ ms.s27;

        ms.s28 = ms.s27 ^ ms.s28;

        // From here on, s28, s29, s30 and s32 drive most of the gates below, and s24 through s27
        // are scratch whose previous values are no longer needed.
        ms.s27 = ms.s29 | ms.s28;

        ms.s26 = ms.s30 | ms.s27;

        ms.s24 = ms.s27 & (~ ms.s29);

        ms.s27 = ms.s27 & (~ ms.s30);

        ms.s27 = ms.s28 ^ ms.s27;

        // s25 is overwritten with s28 & s29 only after its earlier value has been consumed by the
        // chain above.
        ms.s25 = ms.s28 & ms.s29;

        ms.s20 = ms.s30 | ms.s25;

        ms.s20 = ms.s24 ^ ms.s20;

        ms.s31 = ms.s20 ^ ms.s31;

        // Together with the next step this gives (s30 | s25) ^ s25, which equals s30 & ~s25. Lanes
        // s30=1, s25=0 give 1, and s30=1, s25=1 give 1 ^ 1 = 0.
        ms.s24 = ms.s30 | ms.s25;

        ms.s24 = ms.s25 ^ ms.s24;

        ms.s23 = ms.s25 & (~ ms.s30);

        ms.s21 = ms.s30 | ms.s25;

        ms.s21 = ms.s32 & ms.s21;

        // Together with the next step this gives s25 ^ (s25 & ~s30), which equals s25 & s30. With
        // s25=1, s30=0 the lane is 1 ^ 1 = 0, and with s25=1, s30=1 it is 1 ^ 0 = 1.
        ms.s19 = ms.s25 & (~ ms.s30);

        ms.s19 = ms.s25 ^ ms.s19;

        ms.s19 = ms.s32 & (~ ms.s19);

        // s25 takes a new meaning here (s33 & ~s28); its previous value was last used by the
        // and-not just above.
        ms.s25 = ms.s33 & (~ ms.s28);

        ms.s34 = ms.s25 ^ ms.s34;

        ms.s34 = ms.s35 | ms.s34;

        ms.s17 = ms.s36 & (~ ms.s25);

        ms.s17 = ms.s25 ^ ms.s17;

        ms.s17 = ms.s17 & (~ ms.s35);

        ms.s15 = ms.s36 & (~ ms.s25);

        ms.s15 = ms.s28 ^ ms.s15;

        ms.s34 = ms.s15 ^ ms.s34;

        // Repeats the same and-not as two steps earlier, because s15 was overwritten in between
        // and the original value is needed again.
        ms.s15 = ms.s36 & (~ ms.s25);

        ms.s13 = ms.s28 | ms.s25;

        ms.s3 = ms.s13 & (~ ms.s35);

        ms.s37 = ms.s13 ^ ms.s37;

        ms.s11 = ms.s13 ^ ms.s36;

        ms.s13 = ms.s36 & ms.s13;

        ms.s13 = ms.s25 ^ ms.s13;

        ms.s12 = ms.s13 & (~ ms.s35);

        ms.s10 = ms.s36 & (~ ms.s28);

        ms.s7 = ms.s35 | ms.s10;

        ms.s7 = ms.s11 ^ ms.s7;

        ms.s7 = ms.s38 | ms.s7;

        // s11 now holds s28 ^ s29 and serves as a shared mask for the s39, s40, s26 and s24
        // branches below.
        ms.s11 = ms.s28 ^ ms.s29;

        ms.s39 = ms.s11 & (~ ms.s30);

        ms.s39 = ms.s28 ^ ms.s39;

        ms.s40 = ms.s32 & (~ ms.s11);

        ms.s40 = ms.s27 ^ ms.s40;

        ms.s40 = ms.s41 & (~ ms.s40);

        ms.s26 = ms.s11 ^ ms.s26;

        ms.s26 = ms.s32 & (~ ms.s26);

        ms.s26 = ms.s39 ^ ms.s26;

        ms.s39 = ms.s11 & (~ ms.s30);

        ms.s39 = ms.s29 ^ ms.s39;

        ms.s27 = ms.s32 & (~ ms.s39);

        ms.s27 = ms.s28 ^ ms.s27;

        ms.s27 = ms.s41 & ms.s27;

        ms.s27 = ms.s31 ^ ms.s27;

        ms.s39 = ms.s32 & (~ ms.s39);

        ms.s39 = ms.s24 ^ ms.s39;

        ms.s39 = ms.s41 & (~ ms.s39);

        ms.s24 = ms.s32 & (~ ms.s11);

        ms.s24 = ms.s20 ^ ms.s24;

        ms.s24 = ms.s41 & ms.s24;

        ms.s24 = ms.s26 ^ ms.s24;

        // s26 must read s24 before the next step masks s24 with s35; if the two steps were
        // swapped, s26 would receive s35 | (s24 & s35), which is just s35.
        ms.s26 = ms.s35 | ms.s24;

        ms.s24 = ms.s24 & ms.s35;

        ms.s23 = ms.s11 ^ ms.s23;

        ms.s19 = ms.s23 ^ ms.s19;

        ms.s40 = ms.s19 ^ ms.s40;

        ms.s19 = ms.s35 | ms.s40;

        ms.s19 = ms.s27 ^ ms.s19;

        // s42 is updated in place, and s19 is then derived from the updated s42, so the XOR with
        // s43 must follow it.
        ms.s42 = ms.s19 ^ ms.s42;

        ms.s19 = ms.s43 ^ ms.s42;

        ms.s40 = ms.s35 & ms.s40;

        ms.s40 = ms.s27 ^ ms.s40;

        ms.s44 = ms.s40 ^ ms.s44;

        // s44 acts as a selector for the following group. Where a lane of s44 is 0, s45 reduces to
        // s46; where it is 1, s45 becomes s46 ^ s45.
        ms.s45 = ms.s44 & ms.s45;

        ms.s45 = ms.s46 ^ ms.s45;

        ms.s47 = ms.s45 ^ ms.s47;

        ms.s45 = ms.s44 ^ ms.s48;

        ms.s46 = ms.s48 & ms.s44;

        ms.s49 = ms.s44 & (~ ms.s49);

        ms.s49 = ms.s50 ^ ms.s49;

        ms.s41 = ms.s49 ^ ms.s41;

        ms.s49 = ms.s48 & (~ ms.s44);

        ms.s50 = ms.s48 & (~ ms.s44);

        ms.s51 = ms.s44 & (~ ms.s51);

        ms.s51 = ms.s52 ^ ms.s51;

        ms.s53 = ms.s51 ^ ms.s53;

        ms.s51 = ms.s48 & ms.s44;

        // s54 is masked by ~s44 and then combined with s52 and s33. It becomes one of the fields
        // that later branches read as an input.
        ms.s54 = ms.s54 & (~ ms.s44);

        ms.s54 = ms.s52 ^ ms.s54;

        ms.s54 = ms.s54 ^ ms.s33;

        ms.s21 = ms.s23 ^ ms.s21;

        ms.s39 = ms.s21 ^ ms.s39;

        ms.s26 = ms.s39 ^ ms.s26;

        // s55 is updated here and then gates s16, s14 and s18. Example for s16: a lane with s55=0
        // yields s56, and a lane with s55=1 yields s56 ^ s16.
        ms.s55 = ms.s26 ^ ms.s55;

        ms.s16 = ms.s55 & ms.s16;

        ms.s16 = ms.s56 ^ ms.s16;

        ms.s57 = ms.s16 ^ ms.s57;

        ms.s14 = ms.s55 & ms.s14;

        ms.s14 = ms.s22 ^ ms.s14;

        ms.s58 = ms.s14 ^ ms.s58;

        ms.s18 = ms.s55 & (~ ms.s18);

        ms.s18 = ms.s59 ^ ms.s18;

        ms.s60 = ms.s18 ^ ms.s60;

        // Four fields receive the same value s60 & s53. Each is later combined with different
        // terms (s91, s75, s15 and s100), so they leave the call holding different values.
        ms.s18 = ms.s60 & ms.s53;

        ms.s59 = ms.s60 & ms.s53;

        ms.s14 = ms.s60 & ms.s53;

        ms.s22 = ms.s60 & ms.s53;

        // s4 and s29 both depend on s55 and s1 from the steps above. s29 is read as an incoming
        // value earlier in the network and is changed only here.
        ms.s4 = ms.s55 & (~ ms.s4);

        ms.s4 = ms.s1 ^ ms.s4;

        ms.s29 = ms.s4 ^ ms.s29;

        ms.s4 = ms.s41 | ms.s29;

        ms.s24 = ms.s39 ^ ms.s24;

        // s61 is updated and then gates every branch down to the block that starts with s81; s66
        // is applied after each gate as an extra AND or OR.
        ms.s61 = ms.s24 ^ ms.s61;

        ms.s62 = ms.s62 & ms.s61;

        ms.s62 = ms.s63 ^ ms.s62;

        ms.s64 = ms.s64 & ms.s61;

        ms.s64 = ms.s65 ^ ms.s64;

        ms.s64 = ms.s64 & (~ ms.s66);

        ms.s64 = ms.s62 ^ ms.s64;

        ms.s62 = ms.s61 & (~ ms.s67);

        ms.s62 = ms.s68 ^ ms.s62;

        ms.s62 = ms.s62 | ms.s66;

        ms.s68 = ms.s61 & (~ ms.s69);

        ms.s68 = ms.s70 ^ ms.s68;

        ms.s68 = ms.s68 | ms.s66;

        ms.s71 = ms.s61 & (~ ms.s71);

        ms.s71 = ms.s69 ^ ms.s71;

        ms.s71 = ms.s66 & ms.s71;

        ms.s72 = ms.s72 & ms.s61;

        ms.s72 = ms.s73 ^ ms.s72;

        ms.s63 = ms.s61 | ms.s63;

        ms.s63 = ms.s67 ^ ms.s63;

        ms.s62 = ms.s63 ^ ms.s62;

        ms.s71 = ms.s63 ^ ms.s71;

        // XORing s61 into s74 and, a little further on, into s70 flips those fields in every lane
        // where s61 is 1.
        ms.s74 = ms.s74 ^ ms.s61;

        ms.s68 = ms.s74 ^ ms.s68;

        ms.s75 = ms.s61 & ms.s75;

        ms.s75 = ms.s65 ^ ms.s75;

        ms.s75 = ms.s75 | ms.s66;

        ms.s75 = ms.s72 ^ ms.s75;

        ms.s72 = ms.s70 & (~ ms.s61);

        ms.s72 = ms.s66 | ms.s72;

        ms.s65 = ms.s61 & (~ ms.s65);

        ms.s65 = ms.s76 ^ ms.s65;

        ms.s72 = ms.s65 ^ ms.s72;

        ms.s65 = ms.s61 & (~ ms.s77);

        ms.s65 = ms.s78 ^ ms.s65;

        ms.s65 = ms.s65 & (~ ms.s66);

        ms.s70 = ms.s70 ^ ms.s61;

        ms.s65 = ms.s70 ^ ms.s65;

        ms.s79 = ms.s61 & (~ ms.s79);

        ms.s79 = ms.s80 ^ ms.s79;

        ms.s79 = ms.s66 | ms.s79;

        ms.s81 = ms.s61 & ms.s81;

        ms.s81 = ms.s82 ^ ms.s81;

        ms.s79 = ms.s81 ^ ms.s79;

        // s81 and s82 start from the same and-not, s36 & ~s28; only s82 is processed further in
        // this group.
        ms.s81 = ms.s36 & (~ ms.s28);

        ms.s82 = ms.s36 & (~ ms.s28);

        ms.s82 = ms.s25 ^ ms.s82;

        ms.s82 = ms.s82 & (~ ms.s35);

        ms.s80 = ms.s33 | ms.s28;

        ms.s70 = ms.s36 & (~ ms.s80);

        ms.s78 = ms.s36 & (~ ms.s80);

        ms.s78 = ms.s25 ^ ms.s78;

        // Together with the next step this gives (s36 & ~s80) ^ s80, which equals s36 | s80. A
        // lane with s80=1 gives 0 ^ 1 = 1, and one with s80=0 gives s36.
        ms.s25 = ms.s36 & (~ ms.s80);

        ms.s25 = ms.s80 ^ ms.s25;

        // s80 is reassigned to s33 & s28 only after its OR form has been used by the three steps
        // above.
        ms.s80 = ms.s33 & ms.s28;

        ms.s76 = ms.s28 & (~ ms.s33);

        ms.s82 = ms.s76 ^ ms.s82;

        ms.s82 = ms.s38 | ms.s82;

        ms.s82 = ms.s34 ^ ms.s82;

        ms.s34 = ms.s36 & (~ ms.s76);

        ms.s34 = ms.s76 ^ ms.s34;

        ms.s34 = ms.s35 & (~ ms.s34);

        ms.s34 = ms.s10 ^ ms.s34;

        ms.s34 = ms.s38 | ms.s34;

        ms.s10 = ms.s28 & (~ ms.s76);

        ms.s74 = ms.s35 | ms.s10;

        ms.s83 = ms.s10 ^ ms.s83;

        ms.s7 = ms.s83 ^ ms.s7;

        ms.s83 = ms.s36 & ms.s76;

        ms.s83 = ms.s76 ^ ms.s83;

        ms.s63 = ms.s83 & ms.s35;

        ms.s63 = ms.s10 ^ ms.s63;

        ms.s63 = ms.s38 | ms.s63;

        ms.s3 = ms.s83 ^ ms.s3;

        ms.s3 = ms.s38 | ms.s3;

        ms.s10 = ms.s35 | ms.s83;

        ms.s10 = ms.s13 ^ ms.s10;

        ms.s63 = ms.s10 ^ ms.s63;

        ms.s74 = ms.s83 ^ ms.s74;

        ms.s74 = ms.s74 & (~ ms.s38);

        ms.s83 = ms.s33 ^ ms.s28;

        ms.s15 = ms.s83 ^ ms.s15;

        ms.s15 = ms.s15 & (~ ms.s35);

        ms.s15 = ms.s25 ^ ms.s15;

        ms.s74 = ms.s15 ^ ms.s74;

        ms.s74 = ms.s84 & (~ ms.s74);

        ms.s74 = ms.s63 ^ ms.s74;

        // s85 is updated here, and together with s87, s2, s55 and s86 it drives the long
        // multiplexer-style group that follows.
        ms.s85 = ms.s74 ^ ms.s85;

        ms.s74 = ms.s2 & ms.s85;

        ms.s74 = ms.s74 & (~ ms.s55);

        ms.s74 = ms.s86 | ms.s74;

        // s63 is reused for s87 ^ s85; its earlier value was consumed by the s74 step just above.
        ms.s63 = ms.s87 ^ ms.s85;

        ms.s15 = ms.s2 & ms.s63;

        ms.s25 = ms.s63 ^ ms.s2;

        ms.s10 = ms.s87 & (~ ms.s85);

        ms.s13 = ms.s2 & ms.s10;

        ms.s13 = ms.s87 ^ ms.s13;

        ms.s67 = ms.s13 | ms.s55;

        ms.s67 = ms.s87 ^ ms.s67;

        ms.s67 = ms.s86 | ms.s67;

        ms.s69 = ms.s2 & ms.s10;

        ms.s24 = ms.s55 & (~ ms.s69);

        ms.s24 = ms.s87 ^ ms.s24;

        ms.s39 = ms.s55 & (~ ms.s69);

        ms.s39 = ms.s63 ^ ms.s39;

        ms.s69 = ms.s55 & ms.s69;

        ms.s69 = ms.s2 ^ ms.s69;

        ms.s69 = ms.s69 & (~ ms.s86);

        ms.s69 = ms.s39 ^ ms.s69;

        ms.s39 = ms.s2 & (~ ms.s10);

        ms.s39 = ms.s85 ^ ms.s39;

        ms.s1 = ms.s2 & (~ ms.s85);

        ms.s1 = ms.s85 ^ ms.s1;

        ms.s16 = ms.s1 & (~ ms.s55);

        ms.s16 = ms.s2 ^ ms.s16;

        ms.s16 = ms.s86 | ms.s16;

        ms.s1 = ms.s1 & (~ ms.s55);

        ms.s68 = ms.s85 & (~ ms.s68);

        ms.s68 = ms.s71 ^ ms.s68;

        // s30 is updated, and s58 and s30 then yield several combinations. By Boolean identity s56
        // and s26 both equal s30 & ~s58 here, and s23 and s52 both equal s58 & ~s30; later steps
        // change each of them differently.
        ms.s30 = ms.s68 ^ ms.s30;

        ms.s68 = ms.s58 ^ ms.s30;

        ms.s71 = ms.s58 & ms.s30;

        ms.s56 = ms.s30 & (~ ms.s71);

        ms.s26 = ms.s30 & (~ ms.s58);

        ms.s21 = ms.s58 | ms.s30;

        ms.s23 = ms.s21 & (~ ms.s30);

        ms.s52 = ms.s58 & (~ ms.s30);

        ms.s75 = ms.s85 & (~ ms.s75);

        ms.s75 = ms.s62 ^ ms.s75;

        // s92 takes its new value here and is used below as a mask against the s91 and s60 terms.
        ms.s92 = ms.s75 ^ ms.s92;

        ms.s75 = ms.s85 & ms.s87;

        ms.s75 = ms.s2 & ms.s75;

        ms.s75 = ms.s10 ^ ms.s75;

        ms.s75 = ms.s55 & ms.s75;

        ms.s62 = ms.s87 | ms.s85;

        ms.s40 = ms.s2 & (~ ms.s62);

        ms.s40 = ms.s10 ^ ms.s40;

        ms.s40 = ms.s40 & (~ ms.s55);

        ms.s10 = ms.s62 ^ ms.s2;

        ms.s75 = ms.s10 ^ ms.s75;

        ms.s67 = ms.s75 ^ ms.s67;

        ms.s15 = ms.s62 ^ ms.s15;

        ms.s15 = ms.s15 | ms.s55;

        ms.s15 = ms.s13 ^ ms.s15;

        ms.s64 = ms.s85 & (~ ms.s64);

        ms.s64 = ms.s79 ^ ms.s64;

        // s88 gets its new value here. Like s89 and s90 shortly after, it is then read by the
        // later selector groups.
        ms.s88 = ms.s64 ^ ms.s88;

        ms.s64 = ms.s2 & (~ ms.s85);

        ms.s64 = ms.s55 & (~ ms.s64);

        ms.s79 = ms.s2 & ms.s85;

        ms.s79 = ms.s63 ^ ms.s79;

        ms.s79 = ms.s79 | ms.s55;

        ms.s79 = ms.s87 ^ ms.s79;

        ms.s79 = ms.s79 & (~ ms.s86);

        ms.s79 = ms.s15 ^ ms.s79;

        ms.s79 = ms.s66 & (~ ms.s79);

        ms.s79 = ms.s67 ^ ms.s79;

        ms.s89 = ms.s79 ^ ms.s89;

        ms.s65 = ms.s85 & (~ ms.s65);

        ms.s65 = ms.s72 ^ ms.s65;

        ms.s90 = ms.s65 ^ ms.s90;

        ms.s65 = ms.s85 & (~ ms.s87);

        ms.s72 = ms.s85 & (~ ms.s65);

        ms.s72 = ms.s55 & (~ ms.s72);

        ms.s72 = ms.s86 | ms.s72;

        ms.s72 = ms.s24 ^ ms.s72;

        ms.s72 = ms.s66 & (~ ms.s72);

        ms.s1 = ms.s65 ^ ms.s1;

        ms.s1 = ms.s86 | ms.s1;

        ms.s1 = ms.s40 ^ ms.s1;

        ms.s1 = ms.s66 & ms.s1;

        ms.s1 = ms.s69 ^ ms.s1;

        // s91 is updated, and the long group that follows combines s91, s53, s60, s92 and s58 into
        // the values later gated by s106.
        ms.s91 = ms.s1 ^ ms.s91;

        ms.s1 = ms.s91 & ms.s53;

        ms.s69 = ms.s60 & ms.s1;

        ms.s69 = ms.s91 ^ ms.s69;

        ms.s69 = ms.s92 & (~ ms.s69);

        ms.s40 = ms.s60 & ms.s1;

        ms.s24 = ms.s60 & (~ ms.s91);

        ms.s24 = ms.s53 ^ ms.s24;

        ms.s24 = ms.s24 | ms.s92;

        ms.s79 = ms.s91 & ms.s58;

        ms.s67 = ms.s58 & (~ ms.s79);

        ms.s22 = ms.s91 ^ ms.s22;

        ms.s15 = ms.s60 & (~ ms.s91);

        ms.s63 = ms.s91 & (~ ms.s58);

        ms.s75 = ms.s53 ^ ms.s91;

        ms.s10 = ms.s60 & (~ ms.s75);

        ms.s10 = ms.s53 ^ ms.s10;

        ms.s10 = ms.s92 & ms.s10;

        ms.s10 = ms.s91 ^ ms.s10;

        ms.s27 = ms.s60 & (~ ms.s75);

        ms.s27 = ms.s1 ^ ms.s27;

        ms.s27 = ms.s27 & (~ ms.s92);

        // s11 and s20 receive the same value here and diverge later: s11 is folded with s15, and
        // s20 is OR-combined with s15 and s92.
        ms.s11 = ms.s60 & ms.s75;

        ms.s20 = ms.s60 & ms.s75;

        ms.s59 = ms.s75 ^ ms.s59;

        ms.s59 = ms.s59 & (~ ms.s92);

        ms.s31 = ms.s60 & (~ ms.s75);

        ms.s93 = ms.s91 & ms.s90;

        ms.s94 = ms.s53 | ms.s91;

        ms.s15 = ms.s94 ^ ms.s15;

        ms.s95 = ms.s15 | ms.s92;

        ms.s95 = ms.s20 ^ ms.s95;

        ms.s69 = ms.s15 ^ ms.s69;

        ms.s94 = ms.s60 & (~ ms.s94);

        ms.s94 = ms.s1 ^ ms.s94;

        ms.s59 = ms.s94 ^ ms.s59;

        ms.s94 = ms.s92 & ms.s94;

        ms.s1 = ms.s58 & (~ ms.s91);

        ms.s15 = ms.s53 & (~ ms.s91);

        ms.s11 = ms.s15 ^ ms.s11;

        ms.s24 = ms.s11 ^ ms.s24;

        ms.s11 = ms.s15 | ms.s92;

        ms.s96 = ms.s60 & (~ ms.s15);

        ms.s14 = ms.s15 ^ ms.s14;

        ms.s97 = ms.s14 & (~ ms.s92);

        ms.s97 = ms.s22 ^ ms.s97;

        ms.s14 = ms.s14 & (~ ms.s92);

        ms.s14 = ms.s53 ^ ms.s14;

        ms.s15 = ms.s15 | ms.s91;

        ms.s98 = ms.s60 & ms.s15;

        ms.s98 = ms.s98 & (~ ms.s92);

        ms.s31 = ms.s15 ^ ms.s31;

        ms.s31 = ms.s92 & ms.s31;

        ms.s31 = ms.s20 ^ ms.s31;

        ms.s20 = ms.s60 & ms.s15;

        ms.s20 = ms.s15 ^ ms.s20;

        ms.s20 = ms.s20 & (~ ms.s92);

        ms.s20 = ms.s22 ^ ms.s20;

        ms.s22 = ms.s91 | ms.s58;

        ms.s15 = ms.s22 & (~ ms.s58);

        ms.s99 = ms.s90 | ms.s15;

        ms.s100 = ms.s91 & (~ ms.s53);

        ms.s40 = ms.s100 ^ ms.s40;

        ms.s94 = ms.s40 ^ ms.s94;

        ms.s40 = ms.s40 & (~ ms.s92);

        ms.s40 = ms.s91 ^ ms.s40;

        ms.s96 = ms.s100 ^ ms.s96;

        ms.s11 = ms.s96 ^ ms.s11;

        ms.s96 = ms.s60 & ms.s100;

        ms.s96 = ms.s75 ^ ms.s96;

        ms.s98 = ms.s96 ^ ms.s98;

        ms.s18 = ms.s100 ^ ms.s18;

        ms.s96 = ms.s18 & (~ ms.s92);

        ms.s96 = ms.s100 ^ ms.s96;

        ms.s18 = ms.s18 & (~ ms.s92);

        ms.s18 = ms.s60 ^ ms.s18;

        // s100 is reassigned to s91 ^ s58 only after its previous value (s91 & ~s53) has been
        // consumed by the s18 and s96 steps above.
        ms.s100 = ms.s91 ^ ms.s58;

        ms.s75 = ms.s2 & ms.s65;

        ms.s64 = ms.s75 ^ ms.s64;

        ms.s64 = ms.s64 & (~ ms.s86);

        ms.s75 = ms.s55 & (~ ms.s65);

        ms.s75 = ms.s25 ^ ms.s75;

        ms.s64 = ms.s75 ^ ms.s64;

        ms.s72 = ms.s64 ^ ms.s72;

        ms.s72 = ms.s72 ^ ms.s36;

        ms.s65 = ms.s2 & (~ ms.s65);

        ms.s65 = ms.s62 ^ ms.s65;

        ms.s62 = ms.s55 & (~ ms.s65);

        ms.s62 = ms.s39 ^ ms.s62;

        ms.s16 = ms.s62 ^ ms.s16;

        ms.s16 = ms.s66 & (~ ms.s16);

        ms.s65 = ms.s55 & ms.s65;

        ms.s65 = ms.s13 ^ ms.s65;

        ms.s74 = ms.s65 ^ ms.s74;

        ms.s16 = ms.s74 ^ ms.s16;

        // s101 is updated and then used as a mask in the s16, s74 and s23 steps, and later in the
        // s32 group.
        ms.s101 = ms.s16 ^ ms.s101;

        ms.s16 = ms.s58 & ms.s101;

        ms.s74 = ms.s58 & ms.s101;

        ms.s23 = ms.s101 & (~ ms.s23);

        ms.s70 = ms.s83 ^ ms.s70;

        ms.s12 = ms.s70 ^ ms.s12;

        ms.s81 = ms.s83 ^ ms.s81;

        ms.s17 = ms.s81 ^ ms.s17;

        ms.s34 = ms.s17 ^ ms.s34;

        ms.s17 = ms.s36 & (~ ms.s83);

        ms.s17 = ms.s33 ^ ms.s17;

        ms.s17 = ms.s17 & (~ ms.s38);

        ms.s17 = ms.s78 ^ ms.s17;

        ms.s17 = ms.s84 & (~ ms.s17);

        ms.s17 = ms.s34 ^ ms.s17;

        // After s102 is updated, the next two steps compute (s8 | s102) & ~s8, which equals s102 &
        // ~s8. Lane s8=0, s102=1 gives 1, and s8=1 gives 0.
        ms.s102 = ms.s17 ^ ms.s102;

        ms.s17 = ms.s8 | ms.s102;

        ms.s17 = ms.s17 & (~ ms.s8);

        ms.s34 = ms.s103 | ms.s17;

        ms.s34 = ms.s8 ^ ms.s34;

        // s78, s33 and s81 all start as s103 | s17 and are then combined with different terms in
        // the steps below.
        ms.s78 = ms.s103 | ms.s17;

        ms.s33 = ms.s103 | ms.s17;

        ms.s81 = ms.s103 | ms.s17;

        ms.s70 = ms.s8 & (~ ms.s102);

        ms.s70 = ms.s70 & (~ ms.s103);

        ms.s70 = ms.s17 ^ ms.s70;

        ms.s70 = ms.s104 & (~ ms.s70);

        ms.s17 = ms.s102 & ms.s8;

        ms.s65 = ms.s8 & (~ ms.s17);

        ms.s13 = ms.s103 | ms.s65;

        ms.s13 = ms.s17 ^ ms.s13;

        ms.s17 = ms.s102 & (~ ms.s8);

        ms.s78 = ms.s17 ^ ms.s78;

        ms.s78 = ms.s104 & (~ ms.s78);

        ms.s62 = ms.s17 & (~ ms.s103);

        ms.s62 = ms.s104 & (~ ms.s62);

        ms.s17 = ms.s17 & (~ ms.s103);

        ms.s17 = ms.s65 ^ ms.s17;

        ms.s78 = ms.s17 ^ ms.s78;

        ms.s62 = ms.s17 ^ ms.s62;

        ms.s17 = ms.s104 & ms.s102;

        ms.s65 = ms.s102 ^ ms.s8;

        ms.s33 = ms.s65 ^ ms.s33;

        ms.s17 = ms.s33 ^ ms.s17;

        ms.s33 = ms.s104 & ms.s65;

        ms.s33 = ms.s34 ^ ms.s33;

        ms.s33 = ms.s33 & ms.s105;

        ms.s34 = ms.s103 | ms.s65;

        ms.s34 = ms.s102 ^ ms.s34;

        ms.s70 = ms.s34 ^ ms.s70;

        ms.s33 = ms.s70 ^ ms.s33;

        // s70 must read s33 before the next step masks s33 with ~s6; the two steps split s33 by
        // the lanes of s6.
        ms.s70 = ms.s6 & (~ ms.s33);

        ms.s33 = ms.s33 & (~ ms.s6);

        ms.s34 = ms.s103 | ms.s65;

        ms.s34 = ms.s8 ^ ms.s34;

        ms.s39 = ms.s104 & (~ ms.s34);

        ms.s39 = ms.s81 ^ ms.s39;

        ms.s39 = ms.s105 & ms.s39;

        ms.s39 = ms.s78 ^ ms.s39;

        ms.s70 = ms.s39 ^ ms.s70;

        // s106 is updated and then selects among pairs of values computed earlier. For s96, a lane
        // with s106=0 gives s40, and a lane with s106=1 gives s40 ^ s96.
        ms.s106 = ms.s70 ^ ms.s106;

        ms.s96 = ms.s106 & ms.s96;

        ms.s96 = ms.s40 ^ ms.s96;

        ms.s69 = ms.s106 & ms.s69;

        ms.s69 = ms.s11 ^ ms.s69;

        ms.s97 = ms.s106 & (~ ms.s97);

        ms.s97 = ms.s20 ^ ms.s97;

        ms.s14 = ms.s106 & (~ ms.s14);

        ms.s14 = ms.s98 ^ ms.s14;

        ms.s27 = ms.s106 & (~ ms.s27);

        ms.s27 = ms.s59 ^ ms.s27;

        ms.s95 = ms.s106 & ms.s95;

        ms.s95 = ms.s31 ^ ms.s95;

        ms.s94 = ms.s106 & (~ ms.s94);

        ms.s94 = ms.s24 ^ ms.s94;

        ms.s18 = ms.s106 & ms.s18;

        ms.s18 = ms.s10 ^ ms.s18;

        ms.s33 = ms.s39 ^ ms.s33;

        ms.s107 = ms.s33 ^ ms.s107;

        ms.s34 = ms.s104 & (~ ms.s34);

        ms.s34 = ms.s8 ^ ms.s34;

        ms.s34 = ms.s105 & (~ ms.s34);

        ms.s34 = ms.s17 ^ ms.s34;

        ms.s65 = ms.s104 & ms.s65;

        ms.s65 = ms.s13 ^ ms.s65;

        ms.s65 = ms.s105 & ms.s65;

        ms.s65 = ms.s62 ^ ms.s65;

        ms.s62 = ms.s6 & (~ ms.s65);

        ms.s62 = ms.s34 ^ ms.s62;

        // s108 is updated; together with s47 and s89 it feeds the s62, s13, s17 and s33 values
        // used in the s124 group.
        ms.s108 = ms.s62 ^ ms.s108;

        ms.s62 = ms.s108 & (~ ms.s47);

        ms.s62 = ms.s47 ^ ms.s62;

        ms.s13 = ms.s108 & ms.s47;

        ms.s17 = ms.s108 & ms.s47;

        ms.s17 = ms.s47 ^ ms.s17;

        ms.s33 = ms.s17 & (~ ms.s89);

        ms.s33 = ms.s13 ^ ms.s33;

        ms.s17 = ms.s17 & (~ ms.s89);

        ms.s13 = ms.s108 & (~ ms.s47);

        ms.s65 = ms.s65 & (~ ms.s6);

        ms.s65 = ms.s34 ^ ms.s65;

        // s65 is XORed with s84, which is only read in this method, and is then paired with s54.
        // Note that s39 equals (s65 & ~s54) | s54, which is s65 | s54, the same value as s10 next.
        ms.s65 = ms.s65 ^ ms.s84;

        ms.s34 = ms.s65 & (~ ms.s54);

        ms.s39 = ms.s34 | ms.s54;

        ms.s10 = ms.s65 | ms.s54;

        ms.s24 = ms.s88 | ms.s10;

        ms.s31 = ms.s88 | ms.s10;

        ms.s59 = ms.s65 ^ ms.s54;

        ms.s98 = ms.s54 & ms.s65;

        ms.s20 = ms.s54 & (~ ms.s65);

        ms.s31 = ms.s20 ^ ms.s31;

        ms.s11 = ms.s54 & (~ ms.s20);

        ms.s40 = ms.s36 & ms.s83;

        ms.s40 = ms.s80 ^ ms.s40;

        ms.s109 = ms.s40 ^ ms.s109;

        ms.s109 = ms.s109 & (~ ms.s38);

        ms.s109 = ms.s12 ^ ms.s109;

        ms.s109 = ms.s84 & ms.s109;

        ms.s109 = ms.s82 ^ ms.s109;

        // s110 is updated and becomes the main gate for the s112-to-s145 branches. s109 is
        // immediately reused for s111 ^ s110.
        ms.s110 = ms.s109 ^ ms.s110;

        ms.s109 = ms.s111 ^ ms.s110;

        ms.s82 = ms.s103 | ms.s110;

        ms.s12 = ms.s110 & (~ ms.s112);

        ms.s12 = ms.s113 ^ ms.s12;

        ms.s12 = ms.s114 | ms.s12;

        ms.s40 = ms.s115 & (~ ms.s110);

        ms.s40 = ms.s116 ^ ms.s40;

        ms.s40 = ms.s114 | ms.s40;

        ms.s117 = ms.s110 & (~ ms.s117);

        ms.s117 = ms.s118 ^ ms.s117;

        ms.s12 = ms.s117 ^ ms.s12;

        ms.s117 = ms.s110 & ms.s119;

        ms.s117 = ms.s120 ^ ms.s117;

        ms.s117 = ms.s114 | ms.s117;

        ms.s117 = ms.s109 ^ ms.s117;

        ms.s113 = ms.s110 & (~ ms.s113);

        ms.s113 = ms.s112 ^ ms.s113;

        ms.s113 = ms.s114 | ms.s113;

        ms.s112 = ms.s110 & ms.s115;

        ms.s112 = ms.s115 ^ ms.s112;

        ms.s109 = ms.s112 & (~ ms.s114);

        ms.s109 = ms.s112 ^ ms.s109;

        ms.s109 = ms.s109 | ms.s48;

        ms.s112 = ms.s110 & (~ ms.s43);

        ms.s120 = ms.s42 & ms.s112;

        ms.s118 = ms.s112 ^ ms.s42;

        ms.s118 = ms.s118 & ms.s103;

        ms.s118 = ms.s118 & (~ ms.s116);

        ms.s80 = ms.s112 & ms.s103;

        ms.s121 = ms.s110 & (~ ms.s121);

        ms.s121 = ms.s122 ^ ms.s121;

        ms.s123 = ms.s121 ^ ms.s123;

        ms.s109 = ms.s123 ^ ms.s109;

        // s124 is updated, and s109 is recomputed from it and s47 to drive the s123-to-s128
        // combinations.
        ms.s124 = ms.s109 ^ ms.s124;

        ms.s109 = ms.s47 ^ ms.s124;

        ms.s123 = ms.s109 ^ ms.s108;

        ms.s123 = ms.s123 | ms.s89;

        ms.s121 = ms.s108 & (~ ms.s109);

        ms.s122 = ms.s108 & (~ ms.s109);

        ms.s122 = ms.s109 ^ ms.s122;

        ms.s122 = ms.s122 | ms.s89;

        ms.s70 = ms.s124 & (~ ms.s47);

        ms.s13 = ms.s70 ^ ms.s13;

        ms.s13 = ms.s89 & ms.s13;

        ms.s13 = ms.s62 ^ ms.s13;

        ms.s78 = ms.s124 & (~ ms.s70);

        ms.s78 = ms.s108 & (~ ms.s78);

        ms.s78 = ms.s70 ^ ms.s78;

        ms.s78 = ms.s78 | ms.s89;

        ms.s81 = ms.s108 & ms.s70;

        ms.s81 = ms.s81 & (~ ms.s89);

        ms.s64 = ms.s70 & (~ ms.s89);

        ms.s64 = ms.s108 ^ ms.s64;

        ms.s75 = ms.s70 ^ ms.s108;

        ms.s25 = ms.s75 | ms.s89;

        ms.s25 = ms.s62 ^ ms.s25;

        ms.s62 = ms.s108 & (~ ms.s70);

        ms.s62 = ms.s109 ^ ms.s62;

        ms.s109 = ms.s62 | ms.s89;

        ms.s62 = ms.s62 ^ ms.s89;

        ms.s125 = ms.s47 & (~ ms.s124);

        ms.s121 = ms.s125 ^ ms.s121;

        ms.s17 = ms.s121 ^ ms.s17;

        ms.s121 = ms.s124 | ms.s125;

        ms.s126 = ms.s108 & ms.s121;

        ms.s126 = ms.s125 ^ ms.s126;

        ms.s127 = ms.s89 & ms.s121;

        ms.s127 = ms.s75 ^ ms.s127;

        ms.s75 = ms.s108 & ms.s121;

        ms.s75 = ms.s70 ^ ms.s75;

        ms.s75 = ms.s75 ^ ms.s89;

        ms.s128 = ms.s108 & ms.s121;

        ms.s128 = ms.s124 ^ ms.s128;

        ms.s128 = ms.s128 | ms.s89;

        ms.s125 = ms.s108 & ms.s125;

        ms.s125 = ms.s70 ^ ms.s125;

        ms.s128 = ms.s125 ^ ms.s128;

        ms.s125 = ms.s108 & ms.s124;

        ms.s78 = ms.s125 ^ ms.s78;

        ms.s125 = ms.s108 & ms.s124;

        ms.s70 = ms.s47 & ms.s124;

        ms.s125 = ms.s70 ^ ms.s125;

        ms.s122 = ms.s125 ^ ms.s122;

        ms.s70 = ms.s70 ^ ms.s108;

        ms.s109 = ms.s70 ^ ms.s109;

        ms.s70 = ms.s124 | ms.s47;

        ms.s70 = ms.s108 & (~ ms.s70);

        ms.s70 = ms.s121 ^ ms.s70;

        ms.s70 = ms.s70 & (~ ms.s89);

        ms.s70 = ms.s126 ^ ms.s70;

        ms.s129 = ms.s110 & (~ ms.s129);

        ms.s129 = ms.s130 ^ ms.s129;

        ms.s129 = ms.s129 & (~ ms.s114);

        ms.s130 = ms.s43 ^ ms.s110;

        ms.s80 = ms.s130 ^ ms.s80;

        ms.s80 = ms.s116 | ms.s80;

        ms.s126 = ms.s42 & ms.s110;

        ms.s121 = ms.s43 & ms.s110;

        ms.s126 = ms.s121 ^ ms.s126;

        ms.s126 = ms.s103 | ms.s126;

        ms.s125 = ms.s42 & (~ ms.s121);

        ms.s125 = ms.s121 ^ ms.s125;

        ms.s125 = ms.s125 & (~ ms.s116);

        ms.s131 = ms.s42 & (~ ms.s121);

        ms.s131 = ms.s112 ^ ms.s131;

        ms.s131 = ms.s131 & (~ ms.s103);

        ms.s132 = ms.s42 & (~ ms.s121);

        ms.s132 = ms.s110 ^ ms.s132;

        ms.s131 = ms.s132 ^ ms.s131;

        ms.s118 = ms.s131 ^ ms.s118;

        ms.s118 = ms.s104 | ms.s118;

        ms.s131 = ms.s42 & ms.s121;

        ms.s131 = ms.s112 ^ ms.s131;

        ms.s131 = ms.s131 & (~ ms.s103);

        ms.s132 = ms.s110 & (~ ms.s121);

        ms.s132 = ms.s42 & (~ ms.s132);

        ms.s133 = ms.s42 & ms.s121;

        ms.s133 = ms.s103 | ms.s133;

        ms.s133 = ms.s130 ^ ms.s133;

        ms.s125 = ms.s133 ^ ms.s125;

        ms.s118 = ms.s125 ^ ms.s118;

        // s134 is updated and selects among the s54/s65/s20 family. For s39, a lane with s134=0
        // becomes s20 before the OR with s88.
        ms.s134 = ms.s118 ^ ms.s134;

        ms.s39 = ms.s134 & ms.s39;

        ms.s39 = ms.s20 ^ ms.s39;

        ms.s39 = ms.s88 | ms.s39;

        ms.s118 = ms.s134 & (~ ms.s20);

        ms.s118 = ms.s20 ^ ms.s118;

        ms.s125 = ms.s88 | ms.s118;

        ms.s133 = ms.s134 & (~ ms.s20);

        ms.s130 = ms.s134 & ms.s20;

        ms.s130 = ms.s54 ^ ms.s130;

        ms.s78 = ms.s134 & ms.s78;

        ms.s78 = ms.s109 ^ ms.s78;

        ms.s109 = ms.s134 & ms.s65;

        ms.s109 = ms.s59 ^ ms.s109;

        ms.s135 = ms.s88 | ms.s109;

        ms.s136 = ms.s88 | ms.s109;

        ms.s137 = ms.s134 & ms.s59;

        ms.s24 = ms.s137 ^ ms.s24;

        ms.s137 = ms.s134 & ms.s34;

        ms.s138 = ms.s134 & ms.s65;

        ms.s138 = ms.s138 & (~ ms.s88);

        ms.s138 = ms.s130 ^ ms.s138;

        ms.s123 = ms.s134 & (~ ms.s123);

        ms.s123 = ms.s64 ^ ms.s123;

        ms.s123 = ms.s57 & ms.s123;

        ms.s34 = ms.s34 ^ ms.s134;

        ms.s34 = ms.s88 | ms.s34;

        ms.s34 = ms.s118 ^ ms.s34;

        ms.s118 = ms.s134 & ms.s20;

        ms.s118 = ms.s20 ^ ms.s118;

        ms.s118 = ms.s118 & (~ ms.s88);

        ms.s64 = ms.s88 & (~ ms.s134);

        ms.s20 = ms.s134 & ms.s20;

        ms.s20 = ms.s65 ^ ms.s20;

        ms.s20 = ms.s88 | ms.s20;

        ms.s130 = ms.s134 & (~ ms.s65);

        ms.s130 = ms.s54 ^ ms.s130;

        ms.s139 = ms.s130 & ms.s88;

        ms.s139 = ms.s109 ^ ms.s139;

        ms.s136 = ms.s130 ^ ms.s136;

        ms.s98 = ms.s134 & ms.s98;

        ms.s98 = ms.s10 ^ ms.s98;

        ms.s135 = ms.s98 ^ ms.s135;

        ms.s98 = ms.s134 & (~ ms.s54);

        ms.s98 = ms.s65 ^ ms.s98;

        ms.s20 = ms.s98 ^ ms.s20;

        ms.s128 = ms.s134 & (~ ms.s128);

        ms.s128 = ms.s70 ^ ms.s128;

        ms.s98 = ms.s134 & (~ ms.s65);

        ms.s98 = ms.s10 ^ ms.s98;

        ms.s81 = ms.s134 & (~ ms.s81);

        ms.s81 = ms.s62 ^ ms.s81;

        ms.s123 = ms.s81 ^ ms.s123;

        ms.s119 = ms.s123 ^ ms.s119;

        ms.s123 = ms.s134 & (~ ms.s59);

        ms.s123 = ms.s11 ^ ms.s123;

        ms.s123 = ms.s88 | ms.s123;

        ms.s123 = ms.s98 ^ ms.s123;

        ms.s98 = ms.s134 & ms.s65;

        ms.s98 = ms.s65 ^ ms.s98;

        ms.s125 = ms.s98 ^ ms.s125;

        ms.s75 = ms.s75 | ms.s134;

        ms.s75 = ms.s70 ^ ms.s75;

        ms.s122 = ms.s134 & (~ ms.s122);

        ms.s122 = ms.s13 ^ ms.s122;

        ms.s122 = ms.s122 & ms.s57;

        ms.s122 = ms.s78 ^ ms.s122;

        ms.s86 = ms.s122 ^ ms.s86;

        ms.s17 = ms.s134 & ms.s17;

        ms.s17 = ms.s33 ^ ms.s17;

        ms.s17 = ms.s57 & (~ ms.s17);

        ms.s17 = ms.s128 ^ ms.s17;

        // s17 is XORed with s140, and the next step stores its complement in s128. The previous
        // s128 was last read one step before, so this order must be kept. Example lane: s17=1
        // makes s128=0.
        ms.s17 = ms.s17 ^ ms.s140;

        ms.s128 = ~ ms.s17;

        ms.s25 = ms.s134 & (~ ms.s25);

        ms.s25 = ms.s127 ^ ms.s25;

        ms.s25 = ms.s57 & (~ ms.s25);

        ms.s25 = ms.s75 ^ ms.s25;

        // The same pattern applies: s25 absorbs s103, and s75 takes ~s25, only after the old s75
        // was used in computing s25.
        ms.s25 = ms.s25 ^ ms.s103;

        ms.s75 = ~ ms.s25;

        ms.s59 = ms.s59 ^ ms.s134;

        ms.s39 = ms.s59 ^ ms.s39;

        ms.s141 = ms.s110 & ms.s141;

        ms.s141 = ms.s116 ^ ms.s141;

        ms.s113 = ms.s141 ^ ms.s113;

        ms.s113 = ms.s48 | ms.s113;

        ms.s141 = ms.s42 & ms.s110;

        ms.s141 = ms.s110 ^ ms.s141;

        ms.s141 = ms.s141 & (~ ms.s103);

        ms.s141 = ms.s43 ^ ms.s141;

        ms.s141 = ms.s116 | ms.s141;

        ms.s59 = ms.s42 & (~ ms.s110);

        ms.s59 = ms.s59 & (~ ms.s103);

        ms.s111 = ms.s110 & (~ ms.s111);

        ms.s111 = ms.s142 ^ ms.s111;

        ms.s40 = ms.s111 ^ ms.s40;

        ms.s113 = ms.s40 ^ ms.s113;

        // s38 is updated here. Every earlier read of s38 saw the incoming value and every later
        // read sees the new one, so moving a step across this point changes its result.
        ms.s38 = ms.s113 ^ ms.s38;

        ms.s113 = ms.s38 & (~ ms.s72);

        ms.s40 = ms.s38 & (~ ms.s72);

        ms.s143 = ms.s110 & (~ ms.s143);

        ms.s143 = ms.s115 ^ ms.s143;

        ms.s143 = ms.s143 & (~ ms.s114);

        ms.s144 = ms.s110 & (~ ms.s144);

        ms.s144 = ms.s145 ^ ms.s144;

        ms.s129 = ms.s144 ^ ms.s129;

        ms.s129 = ms.s129 & (~ ms.s48);

        ms.s129 = ms.s12 ^ ms.s129;

        // s146 is updated and gates the s14, s18, s96 and s97 values, each of which is then folded
        // into s6, s18, s147 and s87.
        ms.s146 = ms.s129 ^ ms.s146;

        ms.s14 = ms.s146 & (~ ms.s14);

        ms.s14 = ms.s94 ^ ms.s14;

        // s6 is updated here and s14 takes its complement. The earlier reads of s6 in the network
        // all used the incoming value.
        ms.s6 = ms.s14 ^ ms.s6;

        ms.s14 = ~ ms.s6;

        ms.s18 = ms.s146 & ms.s18;

        ms.s18 = ms.s27 ^ ms.s18;

        ms.s18 = ms.s18 ^ ms.s116;

        ms.s27 = ~ ms.s18;

        ms.s96 = ms.s146 & (~ ms.s96);

        ms.s96 = ms.s95 ^ ms.s96;

        ms.s147 = ms.s96 ^ ms.s147;

        ms.s96 = ~ ms.s147;

        ms.s97 = ms.s146 & ms.s97;

        ms.s97 = ms.s69 ^ ms.s97;

        ms.s87 = ms.s97 ^ ms.s87;

        ms.s97 = ms.s110 ^ ms.s42;

        ms.s126 = ms.s97 ^ ms.s126;

        ms.s97 = ms.s43 | ms.s110;

        ms.s69 = ms.s42 & (~ ms.s97);

        ms.s69 = ms.s121 ^ ms.s69;

        ms.s121 = ms.s42 & ms.s97;

        ms.s121 = ms.s97 ^ ms.s121;

        ms.s121 = ms.s103 | ms.s121;

        ms.s121 = ms.s69 ^ ms.s121;

        ms.s120 = ms.s97 ^ ms.s120;

        ms.s120 = ms.s120 & (~ ms.s116);

        ms.s120 = ms.s121 ^ ms.s120;

        ms.s121 = ms.s42 & (~ ms.s97);

        ms.s121 = ms.s43 ^ ms.s121;

        ms.s121 = ms.s121 & (~ ms.s103);

        ms.s121 = ms.s19 ^ ms.s121;

        ms.s80 = ms.s121 ^ ms.s80;

        ms.s121 = ms.s42 & (~ ms.s97);

        ms.s121 = ms.s112 ^ ms.s121;

        ms.s121 = ms.s121 & ms.s103;

        ms.s121 = ms.s43 ^ ms.s121;

        ms.s141 = ms.s121 ^ ms.s141;

        ms.s141 = ms.s141 | ms.s104;

        ms.s141 = ms.s120 ^ ms.s141;

        // s28 is updated here. The group below reads the new s28, whereas the many reads above it
        // used the incoming value.
        ms.s28 = ms.s141 ^ ms.s28;

        ms.s141 = ms.s28 & (~ ms.s41);

        ms.s120 = ms.s28 & (~ ms.s72);

        ms.s121 = ms.s28 & (~ ms.s120);

        ms.s121 = ms.s38 & (~ ms.s121);

        ms.s40 = ms.s120 ^ ms.s40;

        ms.s112 = ms.s120 ^ ms.s38;

        ms.s19 = ms.s38 & ms.s120;

        ms.s69 = ms.s38 & ms.s120;

        ms.s95 = ms.s28 & (~ ms.s41);

        ms.s95 = ms.s29 ^ ms.s95;

        ms.s94 = ms.s28 & (~ ms.s29);

        ms.s129 = ms.s28 ^ ms.s29;

        ms.s12 = ms.s41 | ms.s129;

        ms.s144 = ms.s129 & (~ ms.s41);

        ms.s145 = ms.s41 | ms.s129;

        ms.s115 = ms.s129 & (~ ms.s41);

        ms.s111 = ms.s38 & ms.s28;

        ms.s127 = ms.s38 & (~ ms.s28);

        ms.s33 = ms.s41 | ms.s28;

        ms.s33 = ms.s129 ^ ms.s33;

        ms.s129 = ms.s29 | ms.s28;

        ms.s122 = ms.s41 | ms.s129;

        ms.s129 = ms.s129 & (~ ms.s29);

        ms.s78 = ms.s41 | ms.s129;

        ms.s122 = ms.s129 ^ ms.s122;

        ms.s129 = ms.s38 & ms.s28;

        ms.s13 = ms.s38 & (~ ms.s28);

        ms.s70 = ms.s72 | ms.s28;

        ms.s98 = ms.s70 ^ ms.s38;

        ms.s11 = ms.s38 & (~ ms.s70);

        ms.s11 = ms.s72 ^ ms.s11;

        ms.s81 = ms.s38 & (~ ms.s70);

        ms.s113 = ms.s70 ^ ms.s113;

        ms.s113 = ms.s65 & (~ ms.s113);

        ms.s70 = ms.s38 & (~ ms.s28);

        ms.s70 = ms.s120 ^ ms.s70;

        ms.s62 = ms.s28 & ms.s29;

        ms.s10 = ms.s29 & (~ ms.s62);

        ms.s12 = ms.s10 ^ ms.s12;

        ms.s115 = ms.s10 ^ ms.s115;

        ms.s130 = ms.s41 | ms.s10;

        ms.s130 = ms.s10 ^ ms.s130;

        ms.s4 = ms.s62 ^ ms.s4;

        ms.s62 = ms.s72 & (~ ms.s28);

        ms.s10 = ms.s38 & (~ ms.s62);

        ms.s121 = ms.s62 ^ ms.s121;

        ms.s129 = ms.s62 ^ ms.s129;

        ms.s69 = ms.s62 ^ ms.s69;

        ms.s109 = ms.s62 | ms.s28;

        ms.s19 = ms.s109 ^ ms.s19;

        ms.s10 = ms.s109 ^ ms.s10;

        ms.s10 = ms.s65 & ms.s10;

        ms.s109 = ms.s38 & (~ ms.s62);

        ms.s109 = ms.s62 ^ ms.s109;

        ms.s148 = ms.s38 & ms.s62;

        ms.s148 = ms.s120 ^ ms.s148;

        ms.s13 = ms.s62 ^ ms.s13;

        ms.s149 = ms.s62 ^ ms.s38;

        ms.s150 = ms.s38 & ms.s28;

        ms.s150 = ms.s72 ^ ms.s150;

        ms.s151 = ms.s72 ^ ms.s28;

        ms.s152 = ms.s38 & ms.s151;

        ms.s152 = ms.s72 ^ ms.s152;

        ms.s153 = ms.s151 ^ ms.s38;

        ms.s127 = ms.s151 ^ ms.s127;

        ms.s151 = ms.s29 & (~ ms.s28);

        ms.s141 = ms.s151 ^ ms.s141;

        ms.s154 = ms.s28 ^ ms.s41;

        // s103 is overwritten only here, after every step that needs its incoming value. The
        // result then goes through s116, s104 and s80 and is folded into s155.
        ms.s97 = ms.s97 & (~ ms.s110);

        ms.s103 = ms.s103 | ms.s97;

        ms.s103 = ms.s132 ^ ms.s103;

        ms.s103 = ms.s103 & (~ ms.s116);

        ms.s132 = ms.s42 & (~ ms.s110);

        ms.s132 = ms.s110 ^ ms.s132;

        ms.s131 = ms.s132 ^ ms.s131;

        ms.s103 = ms.s131 ^ ms.s103;

        ms.s103 = ms.s103 & (~ ms.s104);

        ms.s103 = ms.s80 ^ ms.s103;

        ms.s155 = ms.s103 ^ ms.s155;

        ms.s103 = ms.s92 & (~ ms.s155);

        ms.s80 = ms.s92 ^ ms.s155;

        ms.s131 = ms.s155 | ms.s92;

        ms.s132 = ms.s92 & (~ ms.s155);

        ms.s156 = ms.s155 | ms.s92;

        ms.s157 = ms.s92 & (~ ms.s155);

        // Together with the next step this gives (s92 & ~s155) ^ s92, which equals s92 & s155.
        // That value is then masked by s124 and used as an and-not against s89.
        ms.s158 = ms.s92 & (~ ms.s155);

        ms.s158 = ms.s92 ^ ms.s158;

        ms.s158 = ms.s158 & ms.s124;

        ms.s158 = ms.s89 & (~ ms.s158);

        ms.s159 = ms.s110 & (~ ms.s159);

        ms.s159 = ms.s142 ^ ms.s159;

        ms.s143 = ms.s159 ^ ms.s143;

        ms.s143 = ms.s143 | ms.s48;

        ms.s143 = ms.s117 ^ ms.s143;

        // s32 is updated here, and the group that follows combines it with s21, s30, s58, s101 and
        // s107. s32 is read as an incoming value earlier in the network.
        ms.s32 = ms.s143 ^ ms.s32;

        ms.s143 = ms.s21 & (~ ms.s32);

        ms.s143 = ms.s30 ^ ms.s143;

        ms.s143 = ms.s101 | ms.s143;

        ms.s117 = ms.s52 & (~ ms.s32);

        ms.s117 = ms.s52 ^ ms.s117;

        ms.s159 = ms.s117 & (~ ms.s101);

        ms.s94 = ms.s94 & ms.s32;

        ms.s94 = ms.s130 ^ ms.s94;

        ms.s94 = ms.s30 & ms.s94;

        ms.s142 = ms.s32 | ms.s21;

        ms.s142 = ms.s58 ^ ms.s142;

        ms.s142 = ms.s101 & (~ ms.s142);

        ms.s144 = ms.s32 & (~ ms.s144);

        ms.s144 = ms.s122 ^ ms.s144;

        ms.s122 = ms.s26 & (~ ms.s32);

        ms.s160 = ms.s32 | ms.s30;

        ms.s160 = ms.s30 ^ ms.s160;

        ms.s159 = ms.s160 ^ ms.s159;

        ms.s16 = ms.s160 ^ ms.s16;

        ms.s16 = ms.s107 & (~ ms.s16);

        ms.s16 = ms.s159 ^ ms.s16;

        ms.s160 = ms.s160 & (~ ms.s101);

        ms.s159 = ms.s32 | ms.s58;

        ms.s161 = ms.s101 & (~ ms.s159);

        ms.s161 = ms.s26 ^ ms.s161;

        ms.s161 = ms.s107 & ms.s161;

        ms.s162 = ms.s101 & (~ ms.s159);

        ms.s162 = ms.s122 ^ ms.s162;

        ms.s161 = ms.s162 ^ ms.s161;

        ms.s159 = ms.s101 & (~ ms.s159);

        ms.s159 = ms.s30 ^ ms.s159;

        ms.s159 = ms.s107 & (~ ms.s159);

        ms.s56 = ms.s32 | ms.s56;

        ms.s56 = ms.s21 ^ ms.s56;

        ms.s23 = ms.s56 ^ ms.s23;

        ms.s159 = ms.s23 ^ ms.s159;

        ms.s23 = ms.s68 ^ ms.s32;

        ms.s160 = ms.s23 ^ ms.s160;

        ms.s12 = ms.s12 & (~ ms.s32);

        ms.s12 = ms.s130 ^ ms.s12;

        ms.s12 = ms.s30 & (~ ms.s12);

        ms.s130 = ms.s71 & (~ ms.s32);

        ms.s130 = ms.s52 ^ ms.s130;

        ms.s74 = ms.s130 ^ ms.s74;

        ms.s74 = ms.s107 & ms.s74;

        ms.s143 = ms.s130 ^ ms.s143;

        ms.s71 = ms.s71 & (~ ms.s32);

        ms.s71 = ms.s101 & (~ ms.s71);

        ms.s71 = ms.s23 ^ ms.s71;

        ms.s95 = ms.s32 & ms.s95;

        ms.s95 = ms.s154 ^ ms.s95;

        ms.s154 = ms.s101 | ms.s32;

        ms.s74 = ms.s154 ^ ms.s74;

        ms.s145 = ms.s32 | ms.s145;

        ms.s145 = ms.s151 ^ ms.s145;

        ms.s145 = ms.s30 & ms.s145;

        ms.s145 = ms.s95 ^ ms.s145;

        ms.s151 = ms.s32 & ms.s151;

        ms.s151 = ms.s78 ^ ms.s151;

        ms.s151 = ms.s30 & (~ ms.s151);

        ms.s151 = ms.s144 ^ ms.s151;

        ms.s144 = ms.s52 & (~ ms.s32);

        ms.s144 = ms.s68 ^ ms.s144;

        ms.s144 = ms.s144 & (~ ms.s101);

        ms.s144 = ms.s117 ^ ms.s144;

        ms.s144 = ms.s107 & (~ ms.s144);

        ms.s141 = ms.s32 & ms.s141;

        ms.s141 = ms.s33 ^ ms.s141;

        ms.s12 = ms.s141 ^ ms.s12;

        ms.s115 = ms.s32 & (~ ms.s115);

        ms.s115 = ms.s4 ^ ms.s115;

        ms.s94 = ms.s115 ^ ms.s94;

        ms.s115 = ms.s21 & (~ ms.s32);

        ms.s115 = ms.s26 ^ ms.s115;

        ms.s115 = ms.s115 & (~ ms.s101);

        ms.s115 = ms.s23 ^ ms.s115;

        ms.s144 = ms.s115 ^ ms.s144;

        ms.s68 = ms.s32 | ms.s68;

        ms.s68 = ms.s21 ^ ms.s68;

        ms.s142 = ms.s68 ^ ms.s142;

        ms.s142 = ms.s107 & (~ ms.s142);

        ms.s142 = ms.s160 ^ ms.s142;

        ms.s160 = ms.s58 & (~ ms.s32);

        ms.s160 = ms.s58 ^ ms.s160;

        ms.s160 = ms.s160 & (~ ms.s101);

        ms.s160 = ms.s32 ^ ms.s160;

        ms.s160 = ms.s107 & ms.s160;

        ms.s160 = ms.s143 ^ ms.s160;

        ms.s52 = ms.s52 & (~ ms.s32);

        ms.s52 = ms.s52 & ms.s101;

        ms.s52 = ms.s107 & (~ ms.s52);

        ms.s52 = ms.s71 ^ ms.s52;

        // The last group builds s82 and s59 from s43, s42, s110, s116, s104 and s126 and folds
        // their XOR into s163.
        ms.s71 = ms.s43 & (~ ms.s110);

        ms.s71 = ms.s42 & ms.s71;

        ms.s82 = ms.s71 ^ ms.s82;

        ms.s82 = ms.s116 | ms.s82;

        ms.s82 = ms.s97 ^ ms.s82;

        ms.s82 = ms.s82 & (~ ms.s104);

        ms.s59 = ms.s71 ^ ms.s59;

        ms.s59 = ms.s116 | ms.s59;

        ms.s59 = ms.s126 ^ ms.s59;

        ms.s82 = ms.s59 ^ ms.s82;

        ms.s163 = ms.s82 ^ ms.s163;

        // The final step leaves s83 as s36 & ~s83, based on the value s83 held since the s33 ^ s28
        // step. This is one of the values the next call starts from.
        ms.s83 = ms.s36 & (~ ms.s83);

    }
}

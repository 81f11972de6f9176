/*
 * Applies one fixed, straight-line boolean circuit to the integer words held in a CipherState and
 * writes every result back into that same object. The constructor captures the state reference.
 * Each transform call then runs a long sequence of AND, OR, XOR and AND-NOT assignments with no
 * loops or branches, so which fields are touched, and in what order, never depends on their
 * values. These operators act bit by bit, so every bit position of the words is an independent
 * copy of the circuit, and a one-bit trace holds lane by lane. Many fields serve both as inputs
 * and as scratch, so the order of assignments carries meaning: moving a line can change which
 * value a later read sees. A second call starts from the values the first one left.
 */
package unnamed;

/**
 * Final and package-private, so only code in package unnamed can create it and nothing can
 * subclass it; transform's assignment sequence is the whole behaviour of the type.
 */
final class BitslicedRound implements BlockTransform {
    /**
     * Every read and write in transform goes through this reference, so two BitslicedRound objects
     * built on one CipherState act on the same words and their calls compound.
     */
    private CipherState state;

    /**
     * Stores the reference as given. A null state is accepted here and fails with a
     * NullPointerException only at the first field access in transform.
     */
    BitslicedRound(CipherState state) {
        this.state = state;
    }

    // A fixed boolean circuit over the shared bit-sliced state words; neither array is read or written.
    @Override
    public final void transform(byte[] input, byte[] output) {
        // The opening triple yields v79 = v133 ^ (v157 & ~(v77 ^ v79)). Worked on 4-bit lanes:
        // v77=0011 and v79=0101 give 0110; v157=1111 masked with ~0110 gives 1001; XOR with
        // v133=0001 leaves 1000.
        state.v79 = state.v77 ^ state.v79;
        state.v79 = state.v157 & ~state.v79;
        state.v79 = state.v133 ^ state.v79;

        // v28 absorbs the new v79 here and is then read by most of the lines that follow, so this
        // line must stay ahead of them.
        state.v28 = state.v79 ^ state.v28;
        // v79 is reused as scratch once its value has been folded into v28. This v14 | v28 is what
        // v79 still holds far below, where it is XORed with v171 to build v77, so no write to v79
        // may be inserted between the two.
        state.v79 = state.v14 | state.v28;
        state.v133 = state.v59 | state.v28;
        // v77 = v28 & v59 serves only the next few lines; its earlier value was consumed at the
        // top, and it is overwritten with v28 & v14 before the v6 step reads it.
        state.v77 = state.v28 & state.v59;
        state.v17 = state.v36 & state.v77;
        state.v148 = state.v59 ^ state.v28;
        state.v146 = state.v36 & ~state.v148;
        // With v133 = v59 | v28 and v148 = v59 ^ v28 from the lines above, this gives v146 = (v59
        // | v28) ^ (v36 & ~(v59 ^ v28)).
        state.v146 = state.v133 ^ state.v146;
        state.v45 = state.v36 & state.v148;
        // x ^ (c & x) clears the bits where c is set, so v45 ends as v148 & ~v36. For example,
        // v148=1 and v36=1 give 1 ^ 1 = 0, while v36=0 gives 1.
        state.v45 = state.v148 ^ state.v45;
        // Recomputes v36 & ~v148, the first step of v146, because v146 was XORed in place and no
        // longer holds that term.
        state.v153 = state.v36 & ~state.v148;
        state.v90 = state.v148 ^ state.v36;
        state.v54 = state.v36 & ~state.v28;
        state.v171 = state.v36 & state.v28;
        state.v171 = state.v133 ^ state.v171;
        // v133 is free to reuse here because its value v59 | v28 has already fed v146 and v171.
        // The pair of lines leaves v133 = (v28 & v59) ^ (v36 & v28) = v28 & (v59 ^ v36).
        state.v133 = state.v36 & state.v28;
        state.v133 = state.v77 ^ state.v133;
        state.v77 = state.v28 & state.v14;
        state.v172 = state.v59 & ~state.v28;
        state.v173 = state.v36 & ~state.v172;
        // v172 is v59 & ~v28, so OR-ing v28 back gives v174 = v59 | v28. For example, v59=1, v28=0
        // gives 1, and v59=0, v28=1 also gives 1.
        state.v174 = state.v172 | state.v28;
        state.v175 = state.v36 & state.v174;
        state.v175 = state.v172 ^ state.v175;
        state.v140 = state.v174 ^ state.v140;
        state.v174 = state.v36 & state.v174;
        // v174 is rewritten as v148 ^ (v36 & (v59 | v28)) only after its plain value has gone into
        // v140, so the XOR into v140 must come first.
        state.v174 = state.v148 ^ state.v174;
        // Produces the same v36 & ~v172 already held by v173. The two fields start equal and
        // diverge later: v173 through the XOR a few lines on, and v172 through the OR with v51.
        state.v172 = state.v36 & ~state.v172;
        // Every reader of v148's earlier value v59 ^ v28 is above this line, so the field is
        // repurposed to hold v59 ^ (v36 & v28).
        state.v148 = state.v36 & state.v28;
        state.v148 = state.v59 ^ state.v148;
        state.v176 = state.v36 & ~state.v28;
        state.v177 = state.v28 & ~state.v59;
        // Since v177 = v28 & ~v59, v28 & ~v177 reduces to v28 & v59. Where v28 is 1 the result is
        // v59; where v28 is 0 it is 0.
        state.v178 = state.v28 & ~state.v177;
        state.v173 = state.v178 ^ state.v173;
        state.v80 = state.v178 ^ state.v80;
        state.v178 = state.v36 & ~state.v177;
        // a ^ (b & ~a) equals a | b, so v178 becomes v177 | v36: the masked term never overlaps a,
        // so the XOR acts as an OR.
        state.v178 = state.v177 ^ state.v178;
        // v177 lies inside v28 and v176 = v36 & ~v28 lies outside it, so this XOR of disjoint
        // terms equals their OR.
        state.v176 = state.v177 ^ state.v176;
        state.v179 = state.v36 & ~state.v177;
        state.v179 = state.v28 ^ state.v179;
        state.v180 = state.v177 ^ state.v36;
        // v22 is read here with its value from before the call. It is replaced far below only
        // after v114 has been built, so these early reads see the incoming v22.
        state.v138 = state.v22 ^ state.v138;
        // The four steps make v181 = v163 ^ (v37 & ~(v58 ^ (v138 & v142))). v37 gates the inner
        // term per bit, and the final XOR flips bits of v163 only where that gate passes.
        state.v181 = state.v138 & state.v142;
        state.v181 = state.v58 ^ state.v181;
        state.v181 = state.v37 & ~state.v181;
        state.v181 = state.v163 ^ state.v181;
        // v181 is folded into v102, and the updated v102 into v34, so a change in v181 reaches
        // both fields; v34 then feeds the block built on v6 and v57.
        state.v102 = state.v181 ^ state.v102;
        state.v34 = state.v102 ^ state.v34;
        state.v115 = state.v138 ^ state.v115;
        state.v115 = state.v37 & ~state.v115;
        state.v115 = state.v73 ^ state.v115;
        // Clears the v29 lanes using v29 as it stands on entry. v29 is updated far below from
        // v176, and after that its new value drives the v152 and v22 terms.
        state.v115 = state.v115 & ~state.v29;
        state.v23 = state.v138 ^ state.v23;
        state.v98 = state.v23 ^ state.v98;
        state.v115 = state.v98 ^ state.v115;
        // v84 receives the XOR chain started from v138. Many later steps then use it as a gating
        // mask, as in v84 & ~x, so it must be final before them.
        state.v84 = state.v115 ^ state.v84;
        // v0 & ~v123 reads v123 before v123 is updated from v53 later in the method. The v162, v18
        // and v67 steps read this masked v0 until v0 is reassigned from v89 and v117.
        state.v0 = state.v0 & ~state.v123;
        state.v162 = state.v0 ^ state.v162;
        state.v104 = state.v162 ^ state.v104;
        state.v104 = state.v71 & ~state.v104;
        state.v104 = state.v15 ^ state.v104;
        state.v39 = state.v104 ^ state.v39;
        // v104's previous value has just been folded into v39, so the field is reused for v145 ^
        // v39, which is read only when v159 is finished.
        state.v104 = state.v145 ^ state.v39;
        // From here v39 acts as a per-bit selector. Steps of the form y ^ (v39 & x) keep y where
        // v39 is 0 and give y ^ x where it is 1; v24 then gates the result before v118 is OR-ed or
        // masked in.
        state.v76 = state.v39 & ~state.v76;
        // v144 is read here in its incoming form and overwritten two lines later, so this step
        // must stay ahead of that rewrite.
        state.v134 = state.v39 & state.v134;
        state.v134 = state.v144 ^ state.v134;
        state.v134 = state.v24 & ~state.v134;
        state.v144 = state.v39 & ~state.v31;
        state.v144 = state.v12 ^ state.v144;
        state.v144 = state.v24 & state.v144;
        // v12 was consumed on the previous line, so it is reused for v55 ^ (v39 & v46). v46 is
        // still its incoming value here because it is updated only much later.
        state.v12 = state.v39 & state.v46;
        state.v12 = state.v55 ^ state.v12;
        // Two ANDs in a row give v24 & v39 & v137. This is then XORed with v76 = v39 & ~v76 from
        // above and OR-ed with v118.
        state.v137 = state.v39 & state.v137;
        state.v137 = state.v24 & state.v137;
        state.v137 = state.v76 ^ state.v137;
        state.v137 = state.v118 | state.v137;
        state.v74 = state.v39 & state.v74;
        // v131 is read here, and again in the v3 step, before it is overwritten with v35 & v40, so
        // both reads see its incoming value.
        state.v74 = state.v131 ^ state.v74;
        state.v25 = state.v39 & state.v25;
        state.v25 = state.v24 & ~state.v25;
        state.v158 = state.v39 & ~state.v158;
        state.v158 = state.v145 ^ state.v158;
        state.v158 = state.v24 & ~state.v158;
        state.v158 = state.v74 ^ state.v158;
        state.v158 = state.v118 | state.v158;
        state.v48 = state.v39 & ~state.v48;
        state.v48 = state.v130 ^ state.v48;
        state.v134 = state.v48 ^ state.v134;
        state.v158 = state.v134 ^ state.v158;
        // v6 collects v158, which itself holds v134 and v48. After this line v6 is paired with v34
        // in the derived terms below.
        state.v6 = state.v158 ^ state.v6;
        // v77 still holds v28 & v14, so this gives v77 = v6 & ~(v28 & v14).
        state.v77 = state.v6 & ~state.v77;
        // The next five lines form the two-input set over v6 and v34: v158 = v6 & ~v34, v134 = v6
        // | v34, v48 = (v6 | v34) & ~v34 (again v6 & ~v34), v130 = v6 & v34 and v74 = v34 & ~v6.
        // For v6=1, v34=0 these are 1, 1, 1, 0, 0.
        state.v158 = state.v6 & ~state.v34;
        state.v134 = state.v34 | state.v6;
        state.v48 = state.v134 & ~state.v34;
        state.v130 = state.v6 & state.v34;
        state.v74 = state.v34 & ~state.v6;
        state.v75 = state.v39 & state.v75;
        state.v75 = state.v101 ^ state.v75;
        state.v144 = state.v75 ^ state.v144;
        state.v144 = state.v118 | state.v144;
        state.v105 = state.v39 & ~state.v105;
        state.v105 = state.v111 ^ state.v105;
        state.v105 = state.v24 & state.v105;
        state.v105 = state.v12 ^ state.v105;
        state.v144 = state.v105 ^ state.v144;
        // v44 takes the combined v105 and v144 terms, then gates v80 and the v51-driven block
        // further down.
        state.v44 = state.v144 ^ state.v44;
        // v80 holds its incoming value XORed with v28 & v59; masking by ~v80 keeps v44 only where
        // that value is 0.
        state.v80 = state.v44 & ~state.v80;
        state.v159 = state.v39 & state.v159;
        state.v159 = state.v32 ^ state.v159;
        state.v159 = state.v24 & state.v159;
        state.v159 = state.v104 ^ state.v159;
        state.v135 = state.v39 & ~state.v135;
        state.v135 = state.v113 ^ state.v135;
        state.v69 = state.v39 & ~state.v69;
        state.v69 = state.v65 ^ state.v69;
        state.v69 = state.v24 & ~state.v69;
        state.v69 = state.v135 ^ state.v69;
        state.v69 = state.v69 & ~state.v118;
        state.v69 = state.v159 ^ state.v69;
        state.v154 = state.v69 ^ state.v154;
        // v69 has just been folded into v154, so the field is reused to hold v154 | v128, which
        // later combines with v140 and v38.
        state.v69 = state.v154 | state.v128;
        state.v3 = state.v3 & ~state.v39;
        state.v3 = state.v131 ^ state.v3;
        state.v25 = state.v3 ^ state.v25;
        state.v137 = state.v25 ^ state.v137;
        state.v19 = state.v137 ^ state.v19;
        // With v0 already masked by ~v123, the three steps give v18 = v125 ^ (v112 & ~(v18 &
        // ~v0)). v112 here is its incoming value; it is updated only later, from v156.
        state.v18 = state.v18 & ~state.v0;
        state.v18 = state.v112 & ~state.v18;
        state.v18 = state.v125 ^ state.v18;
        state.v122 = state.v18 ^ state.v122;
        // v35 takes the v18 chain through v122 and becomes the main selector for the long block
        // that follows. v35 itself is rewritten near the end from v166, after all of those reads.
        state.v35 = state.v122 ^ state.v35;
        state.v122 = state.v35 & ~state.v62;
        state.v122 = state.v40 ^ state.v122;
        // v50 is read here, and as a mask throughout this block, in its incoming form. It is
        // updated from v68 only after the v21 section, so all of these reads come before that
        // update.
        state.v18 = state.v122 & ~state.v50;
        state.v122 = state.v50 | state.v122;
        state.v125 = state.v150 ^ state.v35;
        state.v137 = state.v125 & ~state.v50;
        state.v106 = state.v125 ^ state.v106;
        state.v25 = state.v119 ^ state.v35;
        state.v25 = state.v25 & ~state.v50;
        state.v3 = state.v35 & state.v157;
        state.v3 = state.v40 ^ state.v3;
        state.v83 = state.v83 | state.v35;
        state.v83 = state.v16 ^ state.v83;
        state.v136 = state.v35 | state.v136;
        state.v136 = state.v99 ^ state.v136;
        state.v136 = state.v126 | state.v136;
        state.v99 = state.v53 ^ state.v35;
        state.v95 = state.v99 ^ state.v95;
        state.v99 = state.v35 & ~state.v157;
        state.v99 = state.v150 ^ state.v99;
        state.v85 = state.v85 | state.v35;
        state.v85 = state.v91 ^ state.v85;
        state.v16 = state.v64 | state.v35;
        state.v16 = state.v126 | state.v16;
        // The last reads of v131's incoming value are above, so the field now holds v35 & v40,
        // which feeds v159 and later the v53 chain.
        state.v131 = state.v35 & state.v40;
        state.v159 = state.v131 & ~state.v50;
        // x ^ (v35 & x) leaves x & ~v35, so v135 = v27 & ~v35 here. For v27=1 and v35=1 the result
        // is 0.
        state.v135 = state.v35 & state.v27;
        state.v135 = state.v27 ^ state.v135;
        state.v137 = state.v135 ^ state.v137;
        state.v135 = state.v35 & ~state.v86;
        state.v135 = state.v40 ^ state.v135;
        state.v18 = state.v135 ^ state.v18;
        state.v18 = state.v72 | state.v18;
        state.v139 = state.v35 & state.v139;
        state.v139 = state.v120 ^ state.v139;
        state.v135 = state.v127 & ~state.v35;
        state.v135 = state.v87 ^ state.v135;
        state.v135 = state.v135 & ~state.v126;
        state.v135 = state.v108 ^ state.v135;
        state.v135 = state.v52 & ~state.v135;
        state.v135 = state.v95 ^ state.v135;
        state.v107 = state.v135 ^ state.v107;
        // v135 restarts as v35 & v27 & ~v50 after its previous value was folded into v107.
        state.v135 = state.v35 & state.v27;
        state.v135 = state.v135 & ~state.v50;
        state.v95 = state.v35 & ~state.v27;
        state.v95 = state.v40 ^ state.v95;
        state.v95 = state.v95 & ~state.v50;
        state.v95 = state.v99 ^ state.v95;
        state.v95 = state.v95 & ~state.v72;
        state.v95 = state.v3 ^ state.v95;
        state.v95 = state.v43 | state.v95;
        // v3 was consumed by the v95 chain just above, so it is recycled twice in a row: first as
        // v35 & v120 for v16, then as v132 ^ (v35 & ~v157), which v99 and v135 read next.
        state.v3 = state.v35 & state.v120;
        state.v16 = state.v3 ^ state.v16;
        state.v16 = state.v52 & state.v16;
        state.v3 = state.v35 & ~state.v157;
        state.v3 = state.v132 ^ state.v3;
        state.v99 = state.v50 | state.v3;
        state.v135 = state.v3 ^ state.v135;
        state.v143 = state.v143 | state.v35;
        state.v143 = state.v82 ^ state.v143;
        state.v143 = state.v143 & ~state.v126;
        state.v143 = state.v83 ^ state.v143;
        state.v83 = state.v35 & state.v157;
        state.v83 = state.v132 ^ state.v83;
        state.v25 = state.v83 ^ state.v25;
        state.v25 = state.v72 | state.v25;
        state.v25 = state.v137 ^ state.v25;
        state.v25 = state.v25 | state.v43;
        state.v137 = state.v35 & state.v150;
        state.v137 = state.v132 ^ state.v137;
        state.v61 = state.v35 & state.v61;
        state.v61 = state.v66 ^ state.v61;
        state.v136 = state.v61 ^ state.v136;
        state.v61 = state.v35 & ~state.v132;
        state.v61 = state.v150 ^ state.v61;
        state.v141 = state.v61 ^ state.v141;
        state.v159 = state.v61 ^ state.v159;
        state.v159 = state.v159 & ~state.v72;
        state.v53 = state.v53 | state.v35;
        state.v53 = state.v66 ^ state.v53;
        state.v53 = state.v126 | state.v53;
        state.v53 = state.v85 ^ state.v53;
        state.v53 = state.v52 & state.v53;
        state.v53 = state.v136 ^ state.v53;
        state.v47 = state.v53 ^ state.v47;
        state.v53 = state.v35 & state.v27;
        state.v53 = state.v86 ^ state.v53;
        state.v86 = state.v50 & ~state.v53;
        state.v86 = state.v61 ^ state.v86;
        state.v86 = state.v86 & ~state.v72;
        state.v86 = state.v135 ^ state.v86;
        state.v86 = state.v43 | state.v86;
        state.v53 = state.v50 | state.v53;
        state.v53 = state.v131 ^ state.v53;
        state.v53 = state.v72 | state.v53;
        state.v53 = state.v141 ^ state.v53;
        state.v53 = state.v53 & ~state.v43;
        state.v141 = state.v35 & ~state.v62;
        state.v141 = state.v50 | state.v141;
        state.v141 = state.v137 ^ state.v141;
        state.v18 = state.v141 ^ state.v18;
        state.v95 = state.v18 ^ state.v95;
        // v8 absorbs the v95 chain here. The lines after it build terms over v8, v128 and v59,
        // starting with v95 reused as v8 ^ v128.
        state.v8 = state.v95 ^ state.v8;
        state.v95 = state.v8 ^ state.v128;
        state.v18 = state.v95 & ~state.v59;
        // v141 and, two lines on, v131 both get v128 & ~v8. Two fields are needed because v141 is
        // rewritten in the v110 section before v131 is read there.
        state.v141 = state.v128 & ~state.v8;
        state.v137 = state.v141 & state.v59;
        state.v131 = state.v128 & ~state.v8;
        // v8 ^ (v128 & v8) is v8 & ~v128, so v18 below is v84 & ~((v8 & ~v128) ^ ((v8 ^ v128) &
        // ~v59)). v135 keeps v8 & ~v128 until the v110 section reads it.
        state.v135 = state.v128 & state.v8;
        state.v135 = state.v8 ^ state.v135;
        state.v18 = state.v135 ^ state.v18;
        state.v18 = state.v84 & ~state.v18;
        state.v127 = state.v35 & ~state.v127;
        state.v127 = state.v120 ^ state.v127;
        state.v127 = state.v126 | state.v127;
        state.v127 = state.v139 ^ state.v127;
        state.v127 = state.v52 & ~state.v127;
        state.v127 = state.v143 ^ state.v127;
        // v51 collects the v127 chain and is then the selector for the block that uses v44 and v84
        // as gates, which ends when v118 is updated.
        state.v51 = state.v127 ^ state.v51;
        // v133 still holds v28 & (v59 ^ v36) from the top, so this becomes v44 & ~(v146 ^ (v28 &
        // (v59 ^ v36) & v51)).
        state.v133 = state.v133 & state.v51;
        state.v133 = state.v146 ^ state.v133;
        state.v133 = state.v44 & ~state.v133;
        state.v172 = state.v51 | state.v172;
        state.v172 = state.v146 ^ state.v172;
        state.v80 = state.v172 ^ state.v80;
        state.v54 = state.v54 & ~state.v51;
        state.v54 = state.v140 ^ state.v54;
        state.v54 = state.v44 & state.v54;
        state.v172 = state.v173 & state.v51;
        state.v172 = state.v153 ^ state.v172;
        state.v133 = state.v172 ^ state.v133;
        state.v133 = state.v84 & ~state.v133;
        state.v133 = state.v80 ^ state.v133;
        // v81 takes the result gated by v84. It is read again only in the v22 section, where it
        // masks the v114, v125, v79, v165, v166, v5 and v54 terms.
        state.v81 = state.v133 ^ state.v81;
        state.v133 = state.v51 & state.v140;
        state.v133 = state.v59 ^ state.v133;
        state.v180 = state.v51 & ~state.v180;
        state.v180 = state.v7 ^ state.v180;
        state.v180 = state.v44 & ~state.v180;
        state.v177 = state.v177 & state.v51;
        state.v177 = state.v175 ^ state.v177;
        state.v177 = state.v44 & ~state.v177;
        state.v177 = state.v133 ^ state.v177;
        state.v133 = state.v176 & state.v51;
        state.v133 = state.v178 ^ state.v133;
        state.v133 = state.v44 & state.v133;
        state.v178 = state.v51 | state.v59;
        state.v178 = state.v90 ^ state.v178;
        state.v175 = state.v51 & ~state.v90;
        state.v175 = state.v148 ^ state.v175;
        state.v175 = state.v44 & state.v175;
        state.v175 = state.v178 ^ state.v175;
        state.v179 = state.v179 & ~state.v51;
        state.v179 = state.v140 ^ state.v179;
        state.v173 = state.v51 & ~state.v173;
        state.v173 = state.v59 ^ state.v173;
        state.v180 = state.v173 ^ state.v180;
        state.v180 = state.v84 & ~state.v180;
        state.v180 = state.v175 ^ state.v180;
        // Unlike the surrounding steps, v52 is XORed straight in with no gate. v180 is later read
        // together with v20 and v13.
        state.v180 = state.v180 ^ state.v52;
        state.v171 = state.v51 & ~state.v171;
        state.v171 = state.v90 ^ state.v171;
        state.v54 = state.v171 ^ state.v54;
        state.v17 = state.v17 & state.v51;
        state.v17 = state.v45 ^ state.v17;
        state.v133 = state.v17 ^ state.v133;
        state.v133 = state.v84 & ~state.v133;
        state.v133 = state.v177 ^ state.v133;
        state.v9 = state.v133 ^ state.v9;
        state.v176 = state.v176 & state.v51;
        state.v176 = state.v174 ^ state.v176;
        state.v176 = state.v44 & ~state.v176;
        state.v176 = state.v179 ^ state.v176;
        state.v176 = state.v84 & state.v176;
        state.v176 = state.v54 ^ state.v176;
        // v118 is updated only here, after its use as an OR or AND-NOT mask in the v39 block
        // above; the v70 step and the v24 block at the end read this new value.
        state.v118 = state.v176 ^ state.v118;
        state.v91 = state.v35 & ~state.v91;
        state.v91 = state.v64 ^ state.v91;
        state.v91 = state.v91 & ~state.v126;
        state.v64 = state.v35 & ~state.v27;
        state.v64 = state.v132 ^ state.v64;
        state.v64 = state.v64 & state.v50;
        state.v64 = state.v125 ^ state.v64;
        state.v125 = state.v35 & ~state.v157;
        state.v125 = state.v119 ^ state.v125;
        state.v99 = state.v125 ^ state.v99;
        state.v159 = state.v99 ^ state.v159;
        state.v53 = state.v159 ^ state.v53;
        // v123 is updated here, after its read in the first v0 step; the v112 section below reads
        // the new value.
        state.v123 = state.v53 ^ state.v123;
        state.v119 = state.v35 & state.v119;
        state.v119 = state.v27 ^ state.v119;
        state.v119 = state.v50 | state.v119;
        state.v119 = state.v3 ^ state.v119;
        state.v119 = state.v119 & ~state.v72;
        state.v119 = state.v64 ^ state.v119;
        state.v86 = state.v119 ^ state.v86;
        // v116 absorbs v86, and then v86 and v119 are reused as v116 | v30 and v147 & ~v116.
        state.v116 = state.v86 ^ state.v116;
        state.v86 = state.v116 | state.v30;
        state.v119 = state.v147 & ~state.v116;
        state.v62 = state.v35 & ~state.v62;
        state.v62 = state.v121 ^ state.v62;
        state.v122 = state.v62 ^ state.v122;
        state.v122 = state.v72 | state.v122;
        state.v122 = state.v106 ^ state.v122;
        state.v25 = state.v122 ^ state.v25;
        // v57 takes the v25 chain. Together with v6, v34, v28 and v14 it supplies the derived
        // terms written in the next block of lines.
        state.v57 = state.v25 ^ state.v57;
        state.v25 = state.v57 & ~state.v6;
        // v57 & v6 is recomputed for v122, v62, v45 and v178 because each copy is combined with a
        // different partner right away; v57 & ~v6 likewise feeds both v25 and v53.
        state.v122 = state.v57 & state.v6;
        state.v122 = state.v34 ^ state.v122;
        state.v106 = state.v57 & state.v130;
        state.v62 = state.v57 & state.v6;
        state.v62 = state.v134 ^ state.v62;
        state.v121 = state.v28 & ~state.v57;
        state.v64 = state.v57 & ~state.v14;
        state.v3 = state.v57 & state.v74;
        state.v3 = state.v130 ^ state.v3;
        state.v53 = state.v57 & ~state.v6;
        state.v53 = state.v130 ^ state.v53;
        state.v159 = state.v57 & ~state.v34;
        state.v159 = state.v134 ^ state.v159;
        state.v99 = state.v48 ^ state.v57;
        // From v125 = v57 | v28 come v132 = v57 & ~v28, v176 = v14 | v57 | v28 and v54 = (v57 |
        // v28) & ~v14. For v57=1, v28=0, v14=0 all three are 1.
        state.v125 = state.v57 | state.v28;
        state.v132 = state.v125 & ~state.v28;
        state.v176 = state.v14 | state.v125;
        state.v54 = state.v125 & ~state.v14;
        // v179 = v57 & v28 gives v174 = v28 & ~v57, since v28 & ~(v57 & v28) clears exactly the
        // shared bits; v133 and v177 then mask or OR in v14.
        state.v179 = state.v57 & state.v28;
        state.v174 = state.v28 & ~state.v179;
        state.v133 = state.v174 & ~state.v14;
        state.v177 = state.v14 | state.v174;
        state.v17 = state.v134 ^ state.v57;
        state.v45 = state.v57 & state.v6;
        state.v171 = state.v57 ^ state.v28;
        state.v90 = state.v57 & ~state.v130;
        state.v90 = state.v6 ^ state.v90;
        state.v48 = state.v57 & ~state.v48;
        state.v48 = state.v34 ^ state.v48;
        state.v175 = state.v57 & state.v74;
        state.v175 = state.v6 ^ state.v175;
        // The two steps give v57 & ~v28 & ~v14, the same value as v132 & ~v14.
        state.v173 = state.v57 & ~state.v28;
        state.v173 = state.v173 & ~state.v14;
        state.v140 = state.v57 & state.v158;
        state.v140 = state.v130 ^ state.v140;
        state.v178 = state.v57 & state.v6;
        state.v178 = state.v130 ^ state.v178;
        // v130 is free again after its reads as v6 & v34, so it is reused for v108 ^ (v35 & ~v27);
        // the chain through v91 and v16 ends in v26.
        state.v130 = state.v35 & ~state.v27;
        state.v130 = state.v108 ^ state.v130;
        state.v91 = state.v130 ^ state.v91;
        state.v16 = state.v91 ^ state.v16;
        state.v26 = state.v16 ^ state.v26;
        // v26 now selects per bit between variants of the v6/v57 terms, with v49 masking and v42
        // gating, before the totals land in v2, v152, v4 and v20.
        state.v16 = state.v26 & ~state.v6;
        state.v16 = state.v122 ^ state.v16;
        // At this point v175 is v6 ^ (v57 & v74). With v74 = v34 & ~v6 the two terms never
        // overlap, so this is v6 | (v57 & v34).
        state.v175 = state.v175 & ~state.v26;
        state.v175 = state.v17 ^ state.v175;
        state.v17 = state.v106 & ~state.v26;
        state.v17 = state.v34 ^ state.v17;
        state.v17 = state.v17 & ~state.v49;
        state.v140 = state.v140 & ~state.v26;
        state.v140 = state.v45 ^ state.v140;
        state.v134 = state.v134 | state.v26;
        state.v134 = state.v62 ^ state.v134;
        state.v134 = state.v134 & ~state.v49;
        state.v62 = state.v178 & ~state.v26;
        state.v62 = state.v74 ^ state.v62;
        state.v62 = state.v62 & ~state.v49;
        state.v74 = state.v158 & ~state.v26;
        state.v74 = state.v178 ^ state.v74;
        state.v74 = state.v74 & ~state.v49;
        state.v74 = state.v140 ^ state.v74;
        state.v74 = state.v42 & ~state.v74;
        state.v140 = state.v26 & ~state.v6;
        state.v140 = state.v158 ^ state.v140;
        state.v158 = state.v3 & ~state.v26;
        state.v158 = state.v48 ^ state.v158;
        state.v62 = state.v158 ^ state.v62;
        state.v62 = state.v42 & ~state.v62;
        state.v158 = state.v19 & ~state.v26;
        state.v48 = state.v26 | state.v99;
        state.v48 = state.v48 & ~state.v49;
        state.v159 = state.v159 | state.v26;
        state.v159 = state.v53 ^ state.v159;
        state.v159 = state.v49 | state.v159;
        state.v159 = state.v16 ^ state.v159;
        state.v74 = state.v159 ^ state.v74;
        // v2 receives this combination once. v152, v4 and v20 are filled the same way further down
        // and are then read by later sections.
        state.v2 = state.v74 ^ state.v2;
        state.v74 = state.v26 & state.v25;
        state.v74 = state.v74 & ~state.v49;
        state.v74 = state.v140 ^ state.v74;
        state.v74 = state.v42 & ~state.v74;
        state.v140 = state.v90 & ~state.v26;
        state.v140 = state.v122 ^ state.v140;
        state.v48 = state.v140 ^ state.v48;
        state.v62 = state.v48 ^ state.v62;
        state.v152 = state.v62 ^ state.v152;
        state.v106 = state.v26 & ~state.v106;
        state.v106 = state.v90 ^ state.v106;
        state.v17 = state.v106 ^ state.v17;
        state.v99 = state.v26 & ~state.v99;
        state.v99 = state.v122 ^ state.v99;
        state.v134 = state.v99 ^ state.v134;
        state.v134 = state.v42 & ~state.v134;
        state.v134 = state.v17 ^ state.v134;
        state.v4 = state.v134 ^ state.v4;
        state.v25 = state.v26 & state.v25;
        state.v25 = state.v3 ^ state.v25;
        state.v25 = state.v49 | state.v25;
        state.v25 = state.v175 ^ state.v25;
        state.v74 = state.v25 ^ state.v74;
        state.v20 = state.v74 ^ state.v20;
        // The two-input set over v180 and v20: v74 = v180 | v20, v25 = v180 ^ v20, v175 = v180 &
        // ~v20 and v134 = v20 & ~v180. v3 = (v180 & ~v20) | v20 equals v74, and v17 = v20 & ~v134
        // equals v99 = v20 & v180. For v180=1, v20=0, these seven give 1, 1, 1, 0, 1, 0, 0 in that
        // order.
        state.v74 = state.v180 | state.v20;
        state.v25 = state.v180 ^ state.v20;
        state.v175 = state.v180 & ~state.v20;
        state.v3 = state.v175 | state.v20;
        state.v134 = state.v20 & ~state.v180;
        state.v17 = state.v20 & ~state.v134;
        state.v99 = state.v20 & state.v180;
        // v67 reads v0 as set by the v123 mask at the top. The chain gives v109 = v89 ^ (v112 &
        // ~(v67 ^ v109)) and ends in v41.
        state.v67 = state.v0 ^ state.v67;
        state.v109 = state.v67 ^ state.v109;
        state.v109 = state.v112 & ~state.v109;
        state.v109 = state.v89 ^ state.v109;
        state.v97 = state.v109 ^ state.v97;
        state.v41 = state.v97 ^ state.v41;
        // v41, v126 and v117 drive the next block. v109 and v97 both receive v41 & ~v126 & ~v117
        // here and change separately afterwards.
        state.v97 = state.v41 & ~state.v126;
        state.v109 = state.v97 & ~state.v117;
        state.v97 = state.v97 & ~state.v117;
        // v89 = v126 | v41, and v89 ^ (v117 | v89) leaves v117 & ~v89. For example, v117=1 with
        // v41=v126=0 gives 1.
        state.v89 = state.v126 | state.v41;
        state.v67 = state.v117 | state.v89;
        state.v67 = state.v89 ^ state.v67;
        state.v78 = state.v67 ^ state.v78;
        // v33 is used here as an OR mask in its incoming form. It is updated from v52 only after
        // the v112 section, so the later reads in this block also see the old value.
        state.v78 = state.v33 | state.v78;
        state.v67 = state.v89 & ~state.v126;
        state.v67 = state.v117 | state.v67;
        state.v97 = state.v89 ^ state.v97;
        state.v97 = state.v52 & ~state.v97;
        state.v97 = state.v126 ^ state.v97;
        state.v155 = state.v97 ^ state.v155;
        state.v155 = state.v103 | state.v155;
        state.v97 = state.v126 & ~state.v41;
        state.v94 = state.v97 ^ state.v94;
        state.v94 = state.v52 & state.v94;
        state.v78 = state.v94 ^ state.v78;
        state.v78 = state.v78 & ~state.v103;
        state.v94 = state.v97 & ~state.v117;
        state.v94 = state.v94 & ~state.v52;
        state.v94 = state.v33 | state.v94;
        state.v97 = state.v97 & ~state.v117;
        state.v97 = state.v89 ^ state.v97;
        state.v96 = state.v97 ^ state.v96;
        state.v96 = state.v33 | state.v96;
        // v97 is recycled as v41 ^ v126 and keeps this value until v117 is rebuilt from it. v0 is
        // then reassigned from v89 and v117, now that its masked value has had its last read.
        state.v97 = state.v41 ^ state.v126;
        state.v0 = state.v117 | state.v97;
        state.v0 = state.v89 ^ state.v0;
        state.v122 = state.v52 & ~state.v0;
        state.v109 = state.v97 ^ state.v109;
        state.v109 = state.v52 | state.v109;
        // v106 = v41 & v126. XORing v117 | v106 with v106 leaves v117 & ~v106 for v62.
        state.v106 = state.v41 & state.v126;
        state.v68 = state.v106 ^ state.v68;
        state.v68 = state.v33 | state.v68;
        state.v90 = state.v106 & ~state.v117;
        state.v90 = state.v89 ^ state.v90;
        state.v90 = state.v33 | state.v90;
        state.v62 = state.v117 | state.v106;
        state.v62 = state.v106 ^ state.v62;
        state.v156 = state.v62 ^ state.v156;
        state.v156 = state.v33 | state.v156;
        state.v62 = state.v106 & state.v52;
        state.v48 = state.v117 | state.v106;
        state.v48 = state.v97 ^ state.v48;
        state.v62 = state.v48 ^ state.v62;
        state.v94 = state.v62 ^ state.v94;
        // v126 & ~(v41 & v126) is v126 & ~v41, the value v97 held before it was recycled.
        state.v62 = state.v126 & ~state.v106;
        state.v48 = state.v117 | state.v62;
        state.v48 = state.v52 & ~state.v48;
        state.v140 = state.v117 | state.v62;
        state.v140 = state.v89 ^ state.v140;
        state.v48 = state.v140 ^ state.v48;
        state.v90 = state.v48 ^ state.v90;
        state.v90 = state.v90 & ~state.v103;
        state.v67 = state.v62 ^ state.v67;
        state.v149 = state.v67 ^ state.v149;
        state.v68 = state.v149 ^ state.v68;
        state.v155 = state.v68 ^ state.v155;
        // v21 collects the v155 chain. It is then paired with v57 and the v57/v28 terms to build
        // v29, v46 and v50.
        state.v21 = state.v155 ^ state.v21;
        // v132 is v57 & ~v28 from the v57 block, so this is (v57 & ~v28) ^ v21.
        state.v155 = state.v132 ^ state.v21;
        state.v68 = state.v14 | state.v155;
        state.v149 = state.v155 & state.v14;
        // v155 ^ (v155 & v14) leaves v155 & ~v14, which v6 then masks out.
        state.v149 = state.v155 ^ state.v149;
        state.v149 = state.v6 & ~state.v149;
        state.v155 = state.v21 & ~state.v179;
        state.v155 = state.v125 ^ state.v155;
        state.v64 = state.v155 ^ state.v64;
        state.v64 = state.v6 & ~state.v64;
        state.v62 = state.v21 & state.v171;
        state.v62 = state.v125 ^ state.v62;
        state.v62 = state.v14 | state.v62;
        state.v48 = state.v21 & ~state.v125;
        state.v48 = state.v121 ^ state.v48;
        state.v68 = state.v48 ^ state.v68;
        state.v68 = state.v6 & ~state.v68;
        state.v48 = state.v21 & state.v57;
        state.v62 = state.v48 ^ state.v62;
        state.v68 = state.v62 ^ state.v68;
        state.v68 = state.v36 & state.v68;
        state.v62 = state.v21 & ~state.v179;
        state.v62 = state.v121 ^ state.v62;
        state.v173 = state.v62 ^ state.v173;
        state.v64 = state.v173 ^ state.v64;
        state.v64 = state.v36 & state.v64;
        state.v173 = state.v21 & state.v57;
        state.v173 = state.v28 ^ state.v173;
        state.v133 = state.v173 ^ state.v133;
        state.v133 = state.v6 & state.v133;
        state.v173 = state.v21 & ~state.v125;
        state.v173 = state.v132 ^ state.v173;
        state.v133 = state.v173 ^ state.v133;
        state.v133 = state.v36 & ~state.v133;
        state.v171 = state.v21 & ~state.v171;
        state.v171 = state.v179 ^ state.v171;
        state.v54 = state.v171 ^ state.v54;
        state.v171 = state.v21 & state.v125;
        state.v171 = state.v174 ^ state.v171;
        state.v177 = state.v171 ^ state.v177;
        state.v177 = state.v6 & state.v177;
        // This is the first read of v79 since it became v14 | v28 near the top. v77 still holds v6
        // & ~(v28 & v14), and both are folded into v133 before v117 is XORed in.
        state.v79 = state.v171 ^ state.v79;
        state.v77 = state.v79 ^ state.v77;
        state.v133 = state.v77 ^ state.v133;
        state.v133 = state.v133 ^ state.v117;
        // v57 ^ (v21 & v57) is v57 & ~v21, so where v57 is 1 the result is the complement of v21.
        state.v77 = state.v21 & state.v57;
        state.v77 = state.v57 ^ state.v77;
        state.v77 = state.v77 & state.v14;
        state.v77 = state.v6 & ~state.v77;
        state.v77 = state.v54 ^ state.v77;
        state.v54 = state.v21 & ~state.v125;
        state.v54 = state.v125 ^ state.v54;
        state.v176 = state.v54 ^ state.v176;
        state.v176 = state.v6 & state.v176;
        state.v176 = state.v36 & ~state.v176;
        state.v176 = state.v77 ^ state.v176;
        // v29 is updated here, after its use as a mask on v115; everything below reads the new
        // value.
        state.v29 = state.v176 ^ state.v29;
        // Three fields get the same v29 & ~v152 because each is combined with a different value
        // later. v125 = (v152 | v29) ^ v29 is v152 & ~v29, and v79 = v152 | v29.
        state.v176 = state.v29 & ~state.v152;
        state.v77 = state.v29 & ~state.v152;
        state.v54 = state.v29 & ~state.v152;
        state.v125 = state.v152 | state.v29;
        state.v125 = state.v29 ^ state.v125;
        state.v79 = state.v152 | state.v29;
        state.v171 = state.v21 & ~state.v57;
        state.v171 = state.v132 ^ state.v171;
        state.v132 = state.v171 ^ state.v14;
        state.v177 = state.v132 ^ state.v177;
        state.v64 = state.v177 ^ state.v64;
        // v46 is updated after its read in the v12 step. The next lines take its set with v4: v64
        // = v4 | v46, v177 = v4 & v46, v132 = v4 ^ v46, v174 = v4 & ~v46, v179 = v4 & ~v174 (that
        // is v4 & v46), v173 = v46 & ~v4, and v62 = v4 | v173, which equals v64.
        state.v46 = state.v64 ^ state.v46;
        state.v64 = state.v4 | state.v46;
        state.v177 = state.v46 & state.v4;
        state.v132 = state.v46 ^ state.v4;
        state.v174 = state.v4 & ~state.v46;
        state.v179 = state.v4 & ~state.v174;
        state.v173 = state.v46 & ~state.v4;
        state.v62 = state.v4 | state.v173;
        state.v171 = state.v14 | state.v171;
        state.v171 = state.v155 ^ state.v171;
        state.v149 = state.v171 ^ state.v149;
        state.v68 = state.v149 ^ state.v68;
        state.v50 = state.v68 ^ state.v50;
        state.v67 = state.v52 | state.v67;
        state.v67 = state.v0 ^ state.v67;
        state.v67 = state.v67 & ~state.v33;
        state.v106 = state.v52 | state.v106;
        state.v156 = state.v106 ^ state.v156;
        state.v156 = state.v103 | state.v156;
        state.v156 = state.v94 ^ state.v156;
        // v112 absorbs v156 and becomes the selector for the next section, together with v128,
        // v10, v154, v38 and v123. Its earlier reads as a mask used the incoming value.
        state.v112 = state.v156 ^ state.v112;
        // Several pairs here repeat. v52 and v0 both get v156 & ~v154, and v48, v140 and v16 start
        // from v124 & ~v10. v89 = (v128 | v112) & ~v112 equals v151 = v128 & ~v112, and v91 = v112
        // & ~(v128 & v112) equals v156 = v112 & ~v128.
        state.v156 = state.v112 & ~state.v128;
        state.v94 = state.v156 & ~state.v10;
        state.v94 = state.v112 ^ state.v94;
        state.v106 = state.v154 | state.v94;
        state.v106 = state.v112 ^ state.v106;
        state.v106 = state.v38 | state.v106;
        state.v52 = state.v156 & ~state.v154;
        state.v0 = state.v156 & ~state.v154;
        state.v151 = state.v112 & ~state.v151;
        state.v151 = state.v1 ^ state.v151;
        // v1 is reused as v123 & v151 right after its incoming value was read into v151.
        state.v1 = state.v123 & state.v151;
        state.v68 = state.v112 | state.v63;
        state.v68 = state.v68 & ~state.v123;
        state.v68 = state.v151 ^ state.v68;
        state.v151 = state.v128 & ~state.v112;
        state.v149 = state.v151 & ~state.v10;
        state.v171 = state.v149 & ~state.v154;
        state.v149 = state.v154 | state.v149;
        state.v124 = state.v112 | state.v124;
        state.v124 = state.v60 ^ state.v124;
        state.v1 = state.v124 ^ state.v1;
        state.v124 = state.v128 | state.v112;
        state.v155 = state.v10 | state.v124;
        state.v121 = state.v154 | state.v124;
        state.v121 = state.v124 ^ state.v121;
        state.v48 = state.v124 & ~state.v10;
        state.v48 = state.v128 ^ state.v48;
        state.v0 = state.v48 ^ state.v0;
        state.v0 = state.v38 | state.v0;
        state.v48 = state.v124 & ~state.v10;
        state.v140 = state.v124 & ~state.v10;
        state.v89 = state.v124 & ~state.v112;
        state.v159 = state.v10 | state.v89;
        state.v159 = state.v156 ^ state.v159;
        state.v16 = state.v124 & ~state.v10;
        state.v16 = state.v154 | state.v16;
        state.v161 = state.v112 & state.v161;
        state.v161 = state.v123 & ~state.v161;
        state.v53 = state.v128 & state.v112;
        state.v178 = state.v53 & ~state.v10;
        state.v178 = state.v112 ^ state.v178;
        state.v45 = state.v154 | state.v178;
        state.v178 = state.v178 & state.v154;
        state.v178 = state.v112 ^ state.v178;
        state.v178 = state.v38 | state.v178;
        state.v91 = state.v112 & ~state.v53;
        state.v130 = state.v10 | state.v91;
        state.v130 = state.v124 ^ state.v130;
        state.v149 = state.v130 ^ state.v149;
        state.v106 = state.v149 ^ state.v106;
        state.v140 = state.v91 ^ state.v140;
        state.v69 = state.v140 ^ state.v69;
        state.v69 = state.v69 & ~state.v38;
        state.v69 = state.v121 ^ state.v69;
        state.v69 = state.v107 & ~state.v69;
        state.v171 = state.v53 ^ state.v171;
        state.v121 = state.v53 & ~state.v10;
        state.v121 = state.v151 ^ state.v121;
        state.v151 = state.v10 | state.v112;
        state.v151 = state.v124 ^ state.v151;
        state.v151 = state.v154 & ~state.v151;
        state.v151 = state.v112 ^ state.v151;
        state.v151 = state.v151 & ~state.v38;
        state.v5 = state.v5 & ~state.v112;
        state.v70 = state.v112 & state.v70;
        state.v70 = state.v93 ^ state.v70;
        state.v70 = state.v123 & state.v70;
        state.v70 = state.v169 ^ state.v70;
        state.v70 = state.v154 | state.v70;
        state.v70 = state.v1 ^ state.v70;
        // v39 is updated only here, after its role as selector in the early block. The v70 and v1
        // steps that follow, and the final v24 block, read the new value.
        state.v39 = state.v70 ^ state.v39;
        // v179 is v4 & v46 and v173 is v46 & ~v4, so v70 = v118 | (v46 ^ (v39 & ~(v4 & v46))) and
        // v1 = v39 & ~(v46 & ~v4).
        state.v70 = state.v39 & ~state.v179;
        state.v70 = state.v46 ^ state.v70;
        state.v70 = state.v118 | state.v70;
        state.v1 = state.v39 & ~state.v173;
        state.v169 = state.v128 ^ state.v112;
        state.v93 = state.v169 & ~state.v10;
        state.v93 = state.v53 ^ state.v93;
        state.v45 = state.v93 ^ state.v45;
        state.v178 = state.v45 ^ state.v178;
        state.v155 = state.v169 ^ state.v155;
        state.v16 = state.v155 ^ state.v16;
        state.v0 = state.v16 ^ state.v0;
        state.v69 = state.v0 ^ state.v69;
        // v13 combines with the v180/v20 set built earlier. v13 & v180 and v13 & ~v180 are each
        // computed three times, because each copy is XORed with a different term at once.
        state.v13 = state.v69 ^ state.v13;
        state.v69 = state.v13 & state.v180;
        state.v69 = state.v180 ^ state.v69;
        state.v0 = state.v74 ^ state.v13;
        state.v16 = state.v13 & state.v180;
        state.v16 = state.v20 ^ state.v16;
        state.v155 = state.v13 & state.v134;
        // v180 ^ (v13 & ~v180) equals v13 | v180, because the masked term never overlaps v180.
        state.v45 = state.v13 & ~state.v180;
        state.v45 = state.v180 ^ state.v45;
        state.v93 = state.v13 & state.v20;
        state.v93 = state.v134 ^ state.v93;
        // v3 (equal to v180 | v20) is read by this step and the next, and the next one also
        // overwrites it. v99 (v20 & v180) is read by the v3 and v130 steps before it is itself
        // overwritten, so these reads must stay ahead of those writes.
        state.v53 = state.v13 & state.v175;
        state.v53 = state.v3 ^ state.v53;
        state.v3 = state.v13 & state.v3;
        state.v3 = state.v99 ^ state.v3;
        state.v124 = state.v13 & ~state.v25;
        state.v124 = state.v134 ^ state.v124;
        state.v140 = state.v13 & ~state.v180;
        state.v140 = state.v20 ^ state.v140;
        state.v91 = state.v13 & ~state.v180;
        state.v91 = state.v175 ^ state.v91;
        // v25 ^ (v13 & v25) is v25 & ~v13: the bits where exactly one of v180 and v20 is set and
        // v13 is clear.
        state.v149 = state.v13 & state.v25;
        state.v149 = state.v25 ^ state.v149;
        state.v130 = state.v13 & ~state.v74;
        state.v130 = state.v99 ^ state.v130;
        state.v99 = state.v13 & state.v180;
        state.v99 = state.v175 ^ state.v99;
        // v175 is free again once the v53, v91 and v99 steps have read it, so it restarts from
        // v169 = v128 ^ v112 for the v100 total.
        state.v175 = state.v169 & ~state.v10;
        state.v175 = state.v156 ^ state.v175;
        state.v52 = state.v175 ^ state.v52;
        state.v52 = state.v52 & ~state.v38;
        state.v52 = state.v107 & ~state.v52;
        state.v175 = state.v154 | state.v169;
        state.v175 = state.v94 ^ state.v175;
        state.v175 = state.v175 & ~state.v38;
        state.v175 = state.v171 ^ state.v175;
        state.v175 = state.v107 & state.v175;
        state.v175 = state.v106 ^ state.v175;
        // v100 receives the v175 chain. A few lines on, v33 receives v52 the same way, and its
        // earlier uses as an OR mask all come before that update.
        state.v100 = state.v175 ^ state.v100;
        state.v48 = state.v169 ^ state.v48;
        state.v48 = state.v154 | state.v48;
        state.v48 = state.v159 ^ state.v48;
        state.v151 = state.v48 ^ state.v151;
        state.v52 = state.v151 ^ state.v52;
        state.v33 = state.v52 ^ state.v33;
        state.v165 = state.v165 & ~state.v112;
        state.v88 = state.v112 & state.v88;
        state.v88 = state.v123 & state.v88;
        state.v114 = state.v112 & ~state.v114;
        state.v114 = state.v170 ^ state.v114;
        state.v114 = state.v123 & state.v114;
        state.v114 = state.v5 ^ state.v114;
        state.v114 = state.v154 | state.v114;
        state.v166 = state.v112 & state.v166;
        state.v166 = state.v92 ^ state.v166;
        state.v166 = state.v123 & state.v166;
        state.v166 = state.v165 ^ state.v166;
        state.v166 = state.v154 | state.v166;
        state.v166 = state.v68 ^ state.v166;
        // v35 is updated here, after all its uses as selector; the value comes from the v166 chain
        // built from v112 and v123.
        state.v35 = state.v166 ^ state.v35;
        state.v166 = state.v154 | state.v112;
        state.v166 = state.v121 ^ state.v166;
        state.v166 = state.v38 | state.v166;
        state.v167 = state.v112 & ~state.v167;
        state.v167 = state.v56 ^ state.v167;
        state.v56 = state.v10 | state.v112;
        state.v56 = state.v154 | state.v56;
        state.v56 = state.v89 ^ state.v56;
        state.v166 = state.v56 ^ state.v166;
        state.v166 = state.v107 & ~state.v166;
        state.v166 = state.v178 ^ state.v166;
        // v72 takes the v166 chain after its uses as a mask on v18, v95, v25 and others. It is
        // then paired with v29 and v152.
        state.v72 = state.v166 ^ state.v72;
        // With v166 = v29 | v72, both v178 and the next v166 start as v152 | v29 | v72. XOR with
        // v72 then leaves v166 = (v152 | v29) & ~v72.
        state.v166 = state.v29 | state.v72;
        state.v178 = state.v152 | state.v166;
        state.v166 = state.v152 | state.v166;
        state.v166 = state.v72 ^ state.v166;
        state.v56 = state.v72 ^ state.v29;
        state.v89 = state.v152 | state.v56;
        state.v121 = state.v56 & ~state.v152;
        state.v68 = state.v56 ^ state.v152;
        // v165 = v29 & ~v72, so v29 & ~v165 is v29 & v72, and v92 ends as v165 ^ (v152 | (v29 &
        // v72)).
        state.v165 = state.v29 & ~state.v72;
        state.v92 = state.v29 & ~state.v165;
        state.v92 = state.v152 | state.v92;
        state.v92 = state.v165 ^ state.v92;
        state.v176 = state.v165 ^ state.v176;
        state.v121 = state.v165 ^ state.v121;
        state.v5 = state.v72 & state.v29;
        state.v5 = state.v5 ^ state.v152;
        // v170 = v72 & ~v29, so v29 | v170 is v29 | v72, and v89 becomes that OR XORed with v152 |
        // (v72 ^ v29). v170 is later XORed into v54, which still holds v29 & ~v152 and never
        // overlaps it, so that XOR acts as an OR.
        state.v170 = state.v72 & ~state.v29;
        state.v52 = state.v29 | state.v170;
        state.v89 = state.v52 ^ state.v89;
        state.v52 = state.v52 & ~state.v152;
        state.v52 = state.v72 ^ state.v52;
        state.v151 = state.v152 | state.v170;
        state.v151 = state.v56 ^ state.v151;
        state.v56 = state.v170 & ~state.v152;
        state.v54 = state.v170 ^ state.v54;
        state.v164 = state.v112 & ~state.v164;
        state.v164 = state.v147 ^ state.v164;
        state.v164 = state.v123 & ~state.v164;
        state.v164 = state.v167 ^ state.v164;
        state.v114 = state.v164 ^ state.v114;
        // v22 absorbs v114 here. v114 and v125 are then reused, both from (v152 & ~v29) & v22:
        // v125 still holds v152 & ~v29, and v114 is transformed in place before v125 repeats the
        // product.
        state.v22 = state.v114 ^ state.v22;
        state.v166 = state.v166 & ~state.v22;
        state.v166 = state.v68 ^ state.v166;
        state.v114 = state.v125 & state.v22;
        state.v114 = state.v79 ^ state.v114;
        state.v114 = state.v81 & ~state.v114;
        state.v52 = state.v22 | state.v52;
        state.v77 = state.v22 & ~state.v77;
        state.v77 = state.v89 ^ state.v77;
        state.v125 = state.v125 & state.v22;
        state.v125 = state.v178 ^ state.v125;
        state.v114 = state.v125 ^ state.v114;
        state.v125 = state.v165 & ~state.v22;
        state.v125 = state.v165 ^ state.v125;
        state.v125 = state.v81 & ~state.v125;
        state.v125 = state.v77 ^ state.v125;
        state.v151 = state.v22 & ~state.v151;
        state.v151 = state.v68 ^ state.v151;
        state.v79 = state.v22 & ~state.v79;
        state.v79 = state.v121 ^ state.v79;
        state.v79 = state.v81 & ~state.v79;
        state.v79 = state.v52 ^ state.v79;
        state.v165 = state.v22 & ~state.v165;
        state.v165 = state.v72 ^ state.v165;
        state.v165 = state.v81 & ~state.v165;
        state.v165 = state.v166 ^ state.v165;
        state.v92 = state.v92 ^ state.v22;
        state.v166 = state.v22 & ~state.v5;
        state.v166 = state.v72 ^ state.v166;
        state.v166 = state.v166 & state.v81;
        state.v166 = state.v92 ^ state.v166;
        state.v5 = state.v22 | state.v5;
        state.v5 = state.v68 ^ state.v5;
        state.v5 = state.v81 & ~state.v5;
        // v68 is overwritten with v29 | v22 only after its reads in the v166, v151 and v5 steps.
        state.v68 = state.v29 | state.v22;
        state.v54 = state.v54 & state.v22;
        state.v54 = state.v176 ^ state.v54;
        state.v54 = state.v81 & ~state.v54;
        state.v54 = state.v151 ^ state.v54;
        // v151 and v56 both end as v22 & ~v29. Between the two writes, v56 is read as v56 & v22
        // and then used in the v5 XOR before its own overwrite.
        state.v151 = state.v22 & ~state.v29;
        state.v56 = state.v56 & state.v22;
        state.v56 = state.v29 ^ state.v56;
        state.v5 = state.v56 ^ state.v5;
        state.v56 = state.v22 & ~state.v29;
        // These steps make v88 = ((v129 ^ (v112 & v168)) ^ (v123 & v112 & v88)) & ~v154, then XOR
        // in v161 and v41, where v41 still holds its value from the v97 chain.
        state.v168 = state.v112 & state.v168;
        state.v168 = state.v129 ^ state.v168;
        state.v88 = state.v168 ^ state.v88;
        state.v88 = state.v88 & ~state.v154;
        state.v60 = state.v112 & ~state.v60;
        state.v60 = state.v160 ^ state.v60;
        state.v161 = state.v60 ^ state.v161;
        state.v88 = state.v161 ^ state.v88;
        state.v88 = state.v88 ^ state.v41;
        // v117 is updated here, after its uses as a mask in the v41 block and its XOR into v133.
        // With v97 = v41 ^ v126 this gives v117 = (v41 ^ v126) ^ (v41 & ~v117).
        state.v117 = state.v41 & ~state.v117;
        state.v117 = state.v97 ^ state.v117;
        state.v109 = state.v117 ^ state.v109;
        state.v67 = state.v109 ^ state.v67;
        state.v90 = state.v67 ^ state.v90;
        // v110 receives the v90 chain and, with v8, v128, v59, v84 and v107, drives the next
        // block.
        state.v110 = state.v90 ^ state.v110;
        // v90 = v8 & ~v110 and v109 = v110 & v8 split v8 by v110, and then v97 = v59 | (v90 ^
        // (v128 & v109)).
        state.v90 = state.v8 & ~state.v110;
        state.v67 = state.v128 & state.v90;
        state.v109 = state.v110 & state.v8;
        state.v97 = state.v128 & state.v109;
        state.v97 = state.v90 ^ state.v97;
        state.v97 = state.v59 | state.v97;
        // v95 is still v8 ^ v128 here, so v90 = (v8 ^ v128) ^ (v59 & v128 & ~(v8 | v110)). v95 is
        // overwritten on the next line, only after this read.
        state.v90 = state.v8 | state.v110;
        state.v90 = state.v128 & ~state.v90;
        state.v90 = state.v90 & state.v59;
        state.v90 = state.v95 ^ state.v90;
        state.v95 = state.v110 & ~state.v8;
        // v95 ^ (v128 & v95) is v95 & ~v128, so v41 = v59 & v110 & ~v8 & ~v128.
        state.v41 = state.v128 & state.v95;
        state.v41 = state.v95 ^ state.v41;
        state.v41 = state.v41 & state.v59;
        // v67 held v128 & v8 & ~v110, which is disjoint from v95 = v110 & ~v8, so this XOR is
        // their OR.
        state.v67 = state.v95 ^ state.v67;
        state.v161 = state.v59 | state.v67;
        state.v67 = state.v67 & state.v59;
        // v8 | (v110 & ~v8) is v8 | v110.
        state.v95 = state.v8 | state.v95;
        state.v60 = state.v128 & state.v95;
        state.v60 = state.v109 ^ state.v60;
        state.v67 = state.v60 ^ state.v67;
        state.v95 = state.v95 ^ state.v128;
        state.v95 = state.v59 & state.v95;
        // v135 still holds v8 & ~v128 from the v8 section, so v95 becomes v84 & ~((v8 & ~v128) ^
        // (v59 & ((v8 | v110) ^ v128))).
        state.v95 = state.v135 ^ state.v95;
        state.v95 = state.v84 & ~state.v95;
        state.v135 = state.v110 & ~state.v59;
        // v141 is still v128 & ~v8 here and is read once more before being rewritten a few lines
        // on.
        state.v135 = state.v141 ^ state.v135;
        state.v135 = state.v84 & ~state.v135;
        state.v135 = state.v67 ^ state.v135;
        state.v135 = state.v135 & ~state.v107;
        // v67 now holds v110 ^ v8, and v137 still holds v128 & ~v8 & v59; both are combined under
        // the v84 gate.
        state.v67 = state.v110 ^ state.v8;
        state.v137 = state.v67 ^ state.v137;
        state.v137 = state.v84 & state.v137;
        state.v137 = state.v90 ^ state.v137;
        // v141 and v90 both receive v59 | (v8 ^ (v128 & ~v67)). v141 keeps it for the later step
        // with v131, while v90 is rebuilt in place.
        state.v90 = state.v128 & ~state.v67;
        state.v90 = state.v8 ^ state.v90;
        state.v141 = state.v59 | state.v90;
        state.v90 = state.v59 | state.v90;
        state.v60 = state.v128 & ~state.v67;
        state.v60 = state.v110 ^ state.v60;
        state.v90 = state.v60 ^ state.v90;
        state.v90 = state.v84 & ~state.v90;
        state.v90 = state.v161 ^ state.v90;
        state.v90 = state.v90 & ~state.v107;
        state.v161 = state.v128 & ~state.v67;
        state.v161 = state.v59 | state.v161;
        state.v109 = state.v128 & ~state.v110;
        state.v109 = state.v67 ^ state.v109;
        state.v109 = state.v109 ^ state.v59;
        // v131 was set to v128 & ~v8 together with v141, and this is its first read since; the
        // fields had to be separate because v141 was rewritten in between.
        state.v131 = state.v110 ^ state.v131;
        state.v97 = state.v131 ^ state.v97;
        state.v18 = state.v97 ^ state.v18;
        state.v90 = state.v18 ^ state.v90;
        // v27 is updated after its many uses as a mask in the v35 block, and the very next line
        // reads the new value to mask v16.
        state.v27 = state.v90 ^ state.v27;
        state.v16 = state.v16 & ~state.v27;
        state.v90 = state.v84 & state.v131;
        state.v90 = state.v109 ^ state.v90;
        state.v135 = state.v90 ^ state.v135;
        // v37 is updated after its gating reads in the v181 and v115 steps. The following lines
        // take its set with v22 and v29.
        state.v37 = state.v135 ^ state.v37;
        state.v135 = state.v37 ^ state.v22;
        state.v90 = state.v29 | state.v37;
        state.v90 = state.v135 ^ state.v90;
        // v109 = v37 & ~v22, and v18, v97 and v176 each start from v37 & ~v22 & ~v29. v160 = v22 |
        // (v37 & ~v22) is v22 | v37.
        state.v109 = state.v37 & ~state.v22;
        state.v18 = state.v109 & ~state.v29;
        state.v97 = state.v109 & ~state.v29;
        state.v160 = state.v22 | state.v109;
        state.v168 = state.v160 & ~state.v29;
        state.v129 = state.v160 & ~state.v29;
        state.v129 = state.v22 ^ state.v129;
        // v56 is v22 & ~v29 and v109 is v37 & ~v22; these never overlap, so the XOR equals their
        // OR.
        state.v56 = state.v109 ^ state.v56;
        state.v176 = state.v109 & ~state.v29;
        state.v176 = state.v22 ^ state.v176;
        state.v92 = state.v37 | state.v22;
        state.v68 = state.v92 ^ state.v68;
        state.v92 = state.v37 & ~state.v29;
        state.v52 = state.v22 & ~state.v37;
        state.v97 = state.v52 ^ state.v97;
        // v52 = v22 & ~v37, so v22 & ~v52 is v22 & v37.
        state.v121 = state.v22 & ~state.v52;
        state.v168 = state.v121 ^ state.v168;
        state.v77 = state.v29 | state.v121;
        state.v77 = state.v52 ^ state.v77;
        state.v178 = state.v52 & ~state.v29;
        state.v178 = state.v160 ^ state.v178;
        // v160 is overwritten with v52 ^ v29 only after the v178 step has read it as v22 | v37.
        state.v160 = state.v52 ^ state.v29;
        // v37 ^ (v37 & ~v29) is v37 & v29. Likewise the v164 steps reduce to v22 & v37 & v29,
        // since (v22 & v37) ^ (v22 & v37 & ~v29) keeps only the v29 bits.
        state.v89 = state.v37 & ~state.v29;
        state.v89 = state.v37 ^ state.v89;
        state.v164 = state.v37 & state.v22;
        state.v164 = state.v164 & ~state.v29;
        state.v164 = state.v121 ^ state.v164;
        // v141 is v59 | (v8 ^ (v128 & ~v67)) and v131 is v110 ^ (v128 & ~v8). The chain through
        // v161 and v137 ends in v11.
        state.v141 = state.v131 ^ state.v141;
        state.v141 = state.v84 & state.v141;
        state.v161 = state.v131 ^ state.v161;
        state.v141 = state.v161 ^ state.v141;
        state.v141 = state.v141 | state.v107;
        state.v141 = state.v137 ^ state.v141;
        state.v11 = state.v141 ^ state.v11;
        // v141 = (v110 ^ v8) ^ (v128 & v110) is read by the v67 step and then masked in place, so
        // the v67 step must stay first.
        state.v141 = state.v128 & state.v110;
        state.v141 = state.v67 ^ state.v141;
        state.v67 = state.v59 & state.v141;
        state.v67 = state.v131 ^ state.v67;
        state.v95 = state.v67 ^ state.v95;
        state.v141 = state.v59 & ~state.v141;
        state.v141 = state.v60 ^ state.v141;
        state.v141 = state.v84 & state.v141;
        state.v141 = state.v41 ^ state.v141;
        state.v141 = state.v107 | state.v141;
        state.v141 = state.v95 ^ state.v141;
        // v24 receives the v141 chain. The final block combines it with v39, v4 and v46, reusing
        // the v4/v46 set: v173 = v46 & ~v4, v174 = v4 & ~v46, v179 = v4 & v46, v132 = v4 ^ v46,
        // v64 = v4 | v46.
        state.v24 = state.v141 ^ state.v24;
        // v4 ^ (v24 & v4) is v4 & ~v24, so v141 = v39 & ~(v4 & ~v24).
        state.v141 = state.v24 & state.v4;
        state.v141 = state.v4 ^ state.v141;
        state.v141 = state.v39 & ~state.v141;
        // v173 and v4 do not overlap, so v95 = v4 | (v24 & v46 & ~v4); v41 and v95 then both take
        // v39 & ~v95.
        state.v95 = state.v24 & state.v173;
        state.v95 = state.v4 ^ state.v95;
        state.v41 = state.v39 & ~state.v95;
        state.v95 = state.v39 & ~state.v95;
        state.v60 = state.v4 ^ state.v24;
        state.v60 = state.v39 & ~state.v60;
        // v132 ^ (v24 & v132) is v132 & ~v24, and v131 = v39 & ~v24 follows.
        state.v67 = state.v24 & state.v132;
        state.v67 = state.v132 ^ state.v67;
        state.v131 = state.v39 & ~state.v24;
        // v179 ^ (v24 & v4) = (v4 & v46) ^ (v4 & v24) = v4 & (v46 ^ v24), which v39 & ~ then
        // masks.
        state.v137 = state.v24 & state.v4;
        state.v137 = state.v179 ^ state.v137;
        state.v137 = state.v39 & ~state.v137;
        state.v161 = state.v24 & ~state.v173;
        state.v161 = state.v174 ^ state.v161;
        state.v131 = state.v161 ^ state.v131;
        state.v141 = state.v161 ^ state.v141;
        state.v141 = state.v141 & ~state.v118;
        // v174 = v4 & ~v46 and v24 & ~v4 are disjoint, so v161 = v39 & (v174 | (v24 & ~v4)).
        state.v161 = state.v24 & ~state.v4;
        state.v161 = state.v174 ^ state.v161;
        state.v161 = state.v39 & state.v161;
        state.v121 = state.v24 & state.v174;
        state.v121 = state.v174 ^ state.v121;
        state.v167 = state.v24 & ~state.v174;
        state.v167 = state.v46 ^ state.v167;
        state.v60 = state.v167 ^ state.v60;
        state.v60 = state.v60 & ~state.v118;
        // v64 is v4 | v46 here, so v64 = v131 ^ (v118 | (v24 & ~(v4 | v46) & ~v39)), with v131 as
        // just combined with v161.
        state.v64 = state.v24 & ~state.v64;
        state.v64 = state.v64 & ~state.v39;
        state.v64 = state.v118 | state.v64;
        state.v64 = state.v131 ^ state.v64;
        // v179 ^ (v24 & v46) = v46 & (v4 ^ v24), so v131 = v39 & ~(v46 & (v4 ^ v24)).
        state.v131 = state.v24 & state.v46;
        state.v131 = state.v179 ^ state.v131;
        state.v131 = state.v39 & ~state.v131;
        state.v167 = state.v24 & state.v4;
        state.v167 = state.v39 & ~state.v167;
        state.v167 = state.v67 ^ state.v167;
        state.v167 = state.v167 & ~state.v118;
        // v170 = v4 ^ (v24 & ~v174) flows into v1, which still holds v39 & ~v173. The sum then
        // goes into v70, the value built with v118 after v39 was updated; these three lines end
        // the circuit.
        state.v170 = state.v24 & ~state.v174;
        state.v170 = state.v4 ^ state.v170;
        state.v1 = state.v170 ^ state.v1;
        state.v70 = state.v1 ^ state.v70;
    }

}

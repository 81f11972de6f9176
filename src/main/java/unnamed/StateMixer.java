/*
 * Applies a fixed sequence of about a thousand bitwise assignments (AND, OR, XOR and AND-NOT, with
 * no shifts, arithmetic, branches or loops) to integer fields of one CipherState object. A
 * StateMixer keeps the reference it was built with, and each transform call runs the whole
 * sequence once, from top to bottom, reading fields and writing results back into that same
 * object. Many fields are first read as inputs and later reused as scratch values or updated by
 * XOR, so each statement sees whatever the statements above it left there, and the order of the
 * lines is part of the result. Every operator works bit by bit, so each bit position of the fields
 * is computed independently of every other position.
 */
package unnamed;

/**
 * Instances hold nothing but the CipherState reference, so several StateMixer objects built on one
 * CipherState all act on the same fields. Nothing here resets those fields between calls, so each
 * transform call starts from whatever values the previous call, or any other holder of the state,
 * left behind. Given the same starting field values, a call always ends with the same field
 * values, because the method reads nothing outside the state and has no branches.
 */
final class StateMixer implements BlockTransform
{
    /**
     * This is the object the constructor received, not a copy. Anything else holding the same
     * CipherState sees every change made by transform. Calls that share one state must not overlap,
     * because each statement reads fields that earlier statements wrote.
     */
    private CipherState state;

    /**
     * The reference is stored as given, with no null check. A null state fails only later, with a
     * NullPointerException on the first field access in transform.
     */
    StateMixer(CipherState state)
    {
        this.state = state;
    }

    // One bitsliced mixing round over the shared cipher state; the byte arrays are not touched here.
    @Override
    public final void transform(byte[] input, byte[] output)
    {
        // These two steps give bgk = old bfw ^ old bgk ^ bdF. Example on four low bits: bfw 1100,
        // bgk 1010 and bdF 0110 give 0110 after the first XOR and 0000 after the second. The
        // result is read once, by the bfY update, before bgk is replaced from bga and bdT. No
        // statement in the method does arithmetic, so nothing can overflow and every bit pattern
        // is valid input. The array parameters may also be null or of any length, since neither is
        // dereferenced.
        this.state.bgk  = this.state.bfw  ^ this.state.bgk;
        this.state.bgk = this.state.bgk  ^ this.state.bdF;
        this.state.bfY = this.state.bgk ^ this.state.bfY;
        // bfx keeps only the bits it shares with bdF and then takes in bga by XOR. This has to
        // read bga before the next statement replaces it with bdh ^ bej; swapping the two would
        // feed in the new bga instead. The result waits until the beB chain below XORs it in.
        this.state.bfx = this.state.bdF & this.state.bfx;
        this.state.bfx = this.state.bga ^ this.state.bfx;
        // bdh, bdE, bdM, bdS, bdg, bei, bdQ, bdI, bdY, bdF, bdu, bdW, bee, beO and bfh are only
        // read in transform, never assigned. Their values are therefore the same everywhere in the
        // method, and reads of them can sit on either side of any assignment.
        this.state.bga = this.state.bdh ^  this.state.bej;
        this.state.bgk = this.state.bga ^  this.state.bdT;
        // (bdT | bga) ^ bga keeps the bits of bdT where bga is 0, which is the same as bdT & ~bga.
        // Example: bdT 1010 and bga 0110 give 1110 from the OR and 1000 after the XOR. beB then
        // folds this value into itself. The statement after that rebuilds bdT | bga from scratch
        // because bfw no longer holds it.
        this.state.bfw = this.state.bdT | this.state.bga;
        this.state.bfw = this.state.bga ^ this.state.bfw;
        this.state.beB = this.state.bfw ^  this.state.beB;
        this.state.bfw = this.state.bdT | this.state.bga;
        this.state.bfw = this.state.bfw & ~this.state.ber;
        this.state.bfw = this.state.bgf ^  this.state.bfw;
        this.state.bfV = this.state.bfw ^ this.state.bfV;
        // A new bfw chain starts here. It reads bfO before bfO is reloaded further down, and it
        // ends by XORing in beB, which by then already includes the term added above. beB is
        // overwritten straight after that read, so this chain must finish before the beB chain
        // below begins.
        this.state.bfw = this.state.bdh & ~this.state.bdT;
        this.state.bfw = this.state.bej ^  this.state.bfw;
        this.state.bfw = this.state.ber | this.state.bfw;
        this.state.bfw = this.state.bfO ^  this.state.bfw;
        this.state.bfw = this.state.beb | this.state.bfw;
        this.state.bfw = this.state.beB ^  this.state.bfw;
        // beB is now reused as scratch: it holds (bdh ^ bdx) & bdF, then takes bfX by XOR, is
        // cleared wherever ber has a 1, and finally takes bfx by XOR. bfX is read here before it
        // is replaced with bej & bdh a few steps down. The result passes into bfb and then into
        // bdG, and the updated bdG, together with bdW, gives the next bfb and beB values.
        this.state.beB = this.state.bdh ^  this.state.bdx;
        this.state.beB = this.state.beB  & this.state.bdF;
        this.state.beB = this.state.bfX  ^ this.state.beB;
        this.state.beB = this.state.ber & ~this.state.beB;
        this.state.beB = this.state.bfx  ^ this.state.beB;
        this.state.bfb = this.state.beB ^ this.state.bfb;
        this.state.bdG = this.state.bfb ^  this.state.bdG;
        this.state.bfb = this.state.bdG & ~this.state.bdW;
        this.state.beB = this.state.bdW | this.state.bdG;
        // bfX now holds bej & bdh, the bits set in both. Every read of bfX between here and its
        // three-step rewrite below sees this AND: the bfO and bfL steps, the bfX & ~bdT step, the
        // bdT | bfX step and the two beT steps.
        this.state.bfX = this.state.bej & this.state.bdh;
        this.state.bfO = this.state.bfX & this.state.ber;
        this.state.bfO = this.state.bfR  ^ this.state.bfO;
        this.state.bfO = this.state.bfO & ~this.state.beb;
        // bfL takes in bfX by XOR and passes it into bey, and the OR with beb then sets to 1 every
        // bit in bey that is set in beb. bfL is free again right after this, which is why the next
        // steps can reload it from bfX & ~bdT without losing anything bey needs.
        this.state.bfL = this.state.bfX ^ this.state.bfL;
        this.state.bey = this.state.bfL  ^ this.state.bey;
        this.state.bey = this.state.beb | this.state.bey;
        this.state.bfL = this.state.bfX & ~this.state.bdT;
        this.state.bfL = this.state.bga  ^ this.state.bfL;
        this.state.bfL = this.state.ber | this.state.bfL;
        this.state.bfL = this.state.bgk  ^ this.state.bfL;
        this.state.beN = this.state.bfL  ^ this.state.beN;
        this.state.beN = this.state.beN  | this.state.bdL;
        this.state.beN = this.state.beA  ^ this.state.beN;
        this.state.bem = this.state.beN ^ this.state.bem;
        // beN and beA were both used by the bem update just above. They are now reused to hold bdW
        // and bdG with every bit cleared where bem is 1. Moving either statement above the bem
        // update would change what bem receives.
        this.state.beN = this.state.bdW & ~this.state.bem;
        this.state.beA = this.state.bdG & ~this.state.bem;
        this.state.bfL = this.state.bdT | this.state.bfX;
        this.state.bfL = this.state.beT ^ this.state.bfL;
        // x ^ (x & ~y) equals x & y, so beT ends as bfX & bdT. Example: bfX 1100 and bdT 1010 give
        // bfX & ~bdT = 0100, and 1100 ^ 0100 = 1000, the same as 1100 & 1010. beT's previous value
        // was read by the bfL step just above, so that read must stay ahead of this overwrite.
        this.state.beT = this.state.bfX & ~this.state.bdT;
        this.state.beT = this.state.bfX ^ this.state.beT;
        this.state.bga = this.state.beT & ~this.state.ber;
        this.state.bga = this.state.beR  ^ this.state.bga;
        this.state.bfO = this.state.bga ^ this.state.bfO;
        this.state.bfO = this.state.bfO  | this.state.bdL;
        this.state.bfO = this.state.bfw  ^ this.state.bfO;
        this.state.beo = this.state.bfO ^ this.state.beo;
        // With beo updated, this block combines it with bdm, bdS and bdu to build a set of
        // intermediate fields such as bfO, bfw, bga, beR, bfR, bgf, bfI, beZ, bfk, bfm, beu and
        // bgj. Several of these, including beR, bfI, bgf, bfO, bgl, bfm and bga, are later masked
        // or merged with bdK once bdK has been updated. That is why this block has to sit between
        // the beo update and the bdK update.
        this.state.bfO = this.state.bdm  & this.state.beo;
        this.state.bfw = this.state.bdm & ~this.state.beo;
        this.state.bfw  = this.state.bfw  & this.state.bdu;
        this.state.bfw = this.state.beo ^ this.state.bfw;
        this.state.bfn = this.state.beo ^ this.state.bfn;
        this.state.bga = this.state.beo & ~this.state.bdS;
        // beR and bga receive the same value, bdm & beo & ~bdS. beR keeps this copy until it is
        // merged with bdK further down, while bga is rewritten at once, so the two values go
        // separate ways from here.
        this.state.beR = this.state.bdm & this.state.bga;
        this.state.bga = this.state.bdm  & this.state.bga;
        this.state.bga = this.state.beo  ^ this.state.bga;
        this.state.bgl = this.state.bga ^ this.state.bgl;
        this.state.bga = this.state.bga & ~this.state.bdu;
        this.state.bga = this.state.beo ^ this.state.bga;
        this.state.bfR = this.state.bdS & ~this.state.beo;
        // bfR ^ (bdm & bfR) equals bfR & ~bdm. Example: bfR 1100 and bdm 1010 give an AND of 1000,
        // and 1100 ^ 1000 = 0100, the same as 1100 & 0101. The next step then also clears every
        // bit where bdu is 1.
        this.state.bgf = this.state.bdm & this.state.bfR;
        this.state.bgf = this.state.bfR  ^ this.state.bgf;
        this.state.bgf = this.state.bgf  & ~this.state.bdu;
        this.state.bfR  = this.state.bdm  & this.state.bfR;
        this.state.bfR  = this.state.bdu & ~this.state.bfR;
        this.state.bfR  = this.state.bfn  ^ this.state.bfR;
        // bfn's previous content was used up by the bfn ^ bfR step just above. From here it holds
        // bdS | beo and is read four times, by the bfi, bfO and bfI steps. It is then replaced
        // again by bdS & beo.
        this.state.bfn  = this.state.bdS | this.state.beo;
        this.state.bfi  = this.state.bdm & ~this.state.bfn;
        this.state.bfO = this.state.bfn  ^ this.state.bfO;
        this.state.bfO = this.state.bdu & ~this.state.bfO;
        // (bdS | beo) & ~beo reduces to bdS & ~beo. Example: bdS 1100 and beo 1010 give an OR of
        // 1110, and 1110 & 0101 = 0100, which is 1100 & 0101.
        this.state.bfI = this.state.bfn & ~this.state.beo;
        this.state.bfI = this.state.bdm & ~this.state.bfI;
        this.state.bfI = this.state.bfn  ^ this.state.bfI;
        this.state.bfn  = this.state.bdS  & this.state.beo;
        this.state.beZ  = this.state.bfn  ^ this.state.bdm;
        this.state.beZ = this.state.bdu | this.state.beZ;
        // bfn now holds bdS & beo, so beo & ~bfn reduces to beo & ~bdS. Example: beo 1010 and bdS
        // 1100 give bfn 1000, so bfk becomes 0010. Two steps later bfk is rebuilt as bfn ^ (bdm &
        // ~bfk), after bfm has read the first form.
        this.state.bfk = this.state.beo & ~this.state.bfn;
        this.state.bfm = this.state.bdm & ~this.state.bfk;
        this.state.beu = this.state.bfm & this.state.bdu;
        this.state.bfm = this.state.bdu | this.state.bfm;
        this.state.bfm = this.state.bgj ^ this.state.bfm;
        this.state.bfk  = this.state.bdm & ~this.state.bfk;
        this.state.bfk  = this.state.bfn  ^ this.state.bfk;
        this.state.beZ  = this.state.bfk  ^ this.state.beZ;
        this.state.beU  = this.state.bfn  ^ this.state.beU;
        this.state.beU = this.state.bdu & this.state.beU;
        this.state.beU = this.state.bgj ^ this.state.beU;
        // The old bgj has already been mixed into bfm and beU above. It is replaced with bdS ^ beo
        // only now, so those two steps must stay ahead of this one. It then takes bdm by XOR
        // before beu reads it.
        this.state.bgj = this.state.bdS  ^ this.state.beo;
        this.state.bfM = this.state.bdm & ~this.state.bgj;
        this.state.bfM  = this.state.bfn  ^ this.state.bfM;
        this.state.bfO = this.state.bfM ^ this.state.bfO;
        this.state.bgj = this.state.bgj  ^ this.state.bdm;
        this.state.beu = this.state.bgj  ^ this.state.beu;
        // bgh collects beT, bfl and bfV: it is forced to 1 wherever beb is 1 and cleared wherever
        // bdL is 1. The beT it reads is still the earlier value, since beT is rewritten only in
        // the bei block below, and bfV here is the value updated from bfw near the top.
        this.state.bgh = this.state.beT  ^ this.state.bgh;
        this.state.bgh = this.state.beb | this.state.bgh;
        this.state.bgh = this.state.bfl  ^ this.state.bgh;
        this.state.bgh = this.state.bgh & ~this.state.bdL;
        this.state.bgh = this.state.bfV ^ this.state.bgh;
        // Folding a value into a field with XOR, as bdq takes bgh here, keeps the field's old bits
        // recoverable: XORing the same term in again would restore them. Many fields in this
        // method are updated in this same way and then read in their new form by the statements
        // that follow.
        this.state.bdq = this.state.bgh  ^ this.state.bdq;
        // bfX still holds bej & bdh, so bej & ~bfX reduces to bej & ~bdh. Example: bej 1100 and
        // bdh 1010 give bfX 1000, and 1100 & 0111 = 0100, which is 1100 & 0101. The OR with bdT
        // and the XOR with bge then build the term that the next step masks with ber.
        this.state.bfX = this.state.bej & ~this.state.bfX;
        this.state.bfX = this.state.bdT | this.state.bfX;
        this.state.bfX = this.state.bge  ^ this.state.bfX;
        this.state.bge = this.state.ber & ~this.state.bfX;
        this.state.bge = this.state.bgk ^ this.state.bge;
        this.state.bes = this.state.bge  ^ this.state.bes;
        this.state.bfX = this.state.bfX  & ~this.state.ber;
        this.state.bfX = this.state.bfL  ^ this.state.bfX;
        this.state.bey = this.state.bfX ^ this.state.bey;
        this.state.bey = this.state.bey  & ~this.state.bdL;
        this.state.bey = this.state.bes ^ this.state.bey;
        this.state.bdo = this.state.bey ^ this.state.bdo;
        // With bdo updated, several fields receive the same few values: bey and bfV get bdo &
        // ~bdM; bes, bge and bgh get bdo & bdM; bfX and bfL get that AND with bdE's bits cleared.
        // They are kept as separate copies because each takes a different term later, for example
        // bgh with bew, bge with beH, bfL with beE and bfX with bfV. bgk ends as bdM ^ (bdo &
        // ~bdM), which is bdo | bdM. Example: bdo 1100 and bdM 1010 give 0100, then 1110.
        this.state.bey = this.state.bdo & ~this.state.bdM;
        this.state.bes = this.state.bdo  & this.state.bdM;
        this.state.bfX = this.state.bes  & ~this.state.bdE;
        this.state.bfL = this.state.bes  & ~this.state.bdE;
        this.state.bge  = this.state.bdo & this.state.bdM;
        this.state.bgk  = this.state.bdo & ~this.state.bdM;
        this.state.bgk = this.state.bdM  ^ this.state.bgk;
        this.state.bgh = this.state.bdo & this.state.bdM;
        this.state.bfV = this.state.bdo & ~this.state.bdM;
        // bfl is reloaded here as bdp & ~bdh. The bgh chain above read its entry value, and this
        // new value is read twice, by the bfC step and by the bev step in the bdU block, before
        // the bdx | bdh rewrite replaces it.
        this.state.bfl  = this.state.bdp & ~this.state.bdh;
        this.state.bfC = this.state.bfl  ^ this.state.bfC;
        this.state.bfC = this.state.bfC & ~this.state.ber;
        this.state.bfC = this.state.bfx  ^ this.state.bfC;
        this.state.bgb = this.state.bfC  ^ this.state.bgb;
        this.state.bdK = this.state.bgb  ^ this.state.bdK;
        this.state.beR = this.state.bdK | this.state.beR;
        this.state.beR  = this.state.bfw  ^ this.state.beR;
        this.state.bfI = this.state.bdK | this.state.bfI;
        this.state.bfI = this.state.bfk  ^ this.state.bfI;
        this.state.bgf = this.state.bdK | this.state.bgf;
        this.state.bgf = this.state.beZ  ^ this.state.bgf;
        this.state.bfT = this.state.bdK  ^ this.state.bfT;
        // beZ = bdg | bdK, so beZ & ~bdK reduces to bdg & ~bdK, and beJ later holds the same
        // value. The bfv, beP, beY and bgn steps all take bei & beJ, then go separate ways. beJ
        // itself is overwritten with that AND last, so every earlier read sees bdg & ~bdK.
        // Example: bdg 1100 and bdK 1010 give beZ 1110 and bfk 0100.
        this.state.beZ = this.state.bdg | this.state.bdK;
        this.state.bfk  = this.state.beZ & ~this.state.bdK;
        this.state.bfw = this.state.bei & ~this.state.bfk;
        this.state.bfw = this.state.bdg  ^ this.state.bfw;
        this.state.bgb = this.state.bei & ~this.state.beZ;
        this.state.bgb = this.state.beZ  ^ this.state.bgb;
        this.state.bfC  = this.state.bei & ~this.state.beZ;
        this.state.bfx  = this.state.bdg  & this.state.bdK;
        this.state.beT = this.state.bei & this.state.bfx;
        this.state.beT = this.state.bdg ^ this.state.beT;
        this.state.bgj = this.state.bei & this.state.bfx;
        this.state.bfM = this.state.bei & this.state.bfx;
        this.state.bfM = this.state.bdK ^ this.state.bfM;
        this.state.beJ = this.state.bdg & ~this.state.bdK;
        this.state.bfC = this.state.beJ  ^ this.state.bfC;
        this.state.bfv = this.state.bei & this.state.beJ;
        this.state.beF  = this.state.beJ  ^ this.state.bei;
        this.state.beP  = this.state.bei & this.state.beJ;
        this.state.beP = this.state.bdK  ^ this.state.beP;
        this.state.beY = this.state.bei & this.state.beJ;
        this.state.bgn = this.state.bei & this.state.beJ;
        this.state.bgn = this.state.bfx  ^ this.state.bgn;
        this.state.beJ = this.state.bei  & this.state.beJ;
        this.state.bfn  = this.state.bfn  & ~this.state.bdK;
        this.state.bfn = this.state.bfi  ^ this.state.bfn;
        this.state.bfi = this.state.bei & this.state.bdK;
        this.state.bfi = this.state.bfx  ^ this.state.bfi;
        this.state.bgo = this.state.bdK & ~this.state.bdg;
        this.state.bfv = this.state.bgo ^ this.state.bfv;
        this.state.bgo = this.state.bei  & this.state.bgo;
        this.state.bfO = this.state.bdK  | this.state.bfO;
        this.state.bfO = this.state.bfR  ^ this.state.bfO;
        this.state.bfR = this.state.bei & this.state.bdK;
        this.state.bfR = this.state.bdg ^ this.state.bfR;
        this.state.bgl = this.state.bgl  & ~this.state.bdK;
        this.state.bgl = this.state.beU  ^ this.state.bgl;
        this.state.bfm = this.state.bfm  & ~this.state.bdK;
        this.state.bfm = this.state.beu  ^ this.state.bfm;
        // beu first holds the bits where exactly one of bdg and bdK is set. It is read by the beU,
        // bgo and beY steps, and then ends as bdg ^ (bei & ~(bdg ^ bdK)). Example: bdg 1100, bdK
        // 1010 and bei 1111 give beu 0110, bei & ~beu = 1001, and a final 0101.
        this.state.beu  = this.state.bdg  ^ this.state.bdK;
        this.state.beU = this.state.bei & ~this.state.beu;
        this.state.bgo = this.state.beu ^ this.state.bgo;
        this.state.beY = this.state.beu  ^ this.state.beY;
        this.state.beu = this.state.bei & ~this.state.beu;
        this.state.beu  = this.state.bdg ^ this.state.beu;
        this.state.bga = this.state.bga & ~this.state.bdK;
        this.state.bga = this.state.beL  ^ this.state.bga;
        this.state.bev = this.state.bfl  ^ this.state.bev;
        this.state.bfy = this.state.bev ^ this.state.bfy;
        this.state.beX  = this.state.bfy ^ this.state.beX;
        this.state.beX = this.state.bdN & ~this.state.beX;
        this.state.beX = this.state.bdt  ^ this.state.beX;
        this.state.bdU = this.state.beX ^ this.state.bdU;
        // beX and bdt receive the same bdE & ~bdU, and bfy and bev the same bdU | bdE. Each copy
        // is combined with a different term in the block that follows the bdi update: beX with
        // bfq, bdt with beQ, bfy with beB and bev with beQ. So the four fields carry distinct
        // values from then on.
        this.state.beX = this.state.bdE & ~this.state.bdU;
        this.state.bdt = this.state.bdE & ~this.state.bdU;
        this.state.bfy = this.state.bdU  | this.state.bdE;
        this.state.bev = this.state.bdU  | this.state.bdE;
        // (bdx | bdh) ^ bdh equals bdx & ~bdh. Example: bdx 1100 and bdh 1010 give 1110, and 1110
        // ^ 1010 = 0100. Masked by bdF and XORed with bgg, the result reaches beS, where every bit
        // set in beS is cleared from bdN before bfY and then bds take it in.
        this.state.bfl = this.state.bdx | this.state.bdh;
        this.state.bfl = this.state.bdh ^ this.state.bfl;
        this.state.bfl  = this.state.bfl & this.state.bdF;
        this.state.bfl = this.state.bgg  ^ this.state.bfl;
        this.state.beS = this.state.bfl ^ this.state.beS;
        this.state.beS = this.state.bdN & ~this.state.beS;
        this.state.beS = this.state.bfY  ^ this.state.beS;
        this.state.bds = this.state.beS  ^ this.state.bds;
        // bfg is cleared where bdi is 1. This reads bdi's value from before its only update,
        // further down. The chain through bfP, beI, bek and bfA then sets bdR. bdR is assigned
        // nowhere else, and a long run of later steps AND one field with bdR or ~bdR and XOR a
        // partner into it, for example bew with bdy, beC with beE and bfr with bfH. All of those
        // therefore see this single bdR value.
        this.state.bfg = this.state.bfg  & ~this.state.bdi;
        this.state.bfg = this.state.bfP ^ this.state.bfg;
        this.state.beI = this.state.bfg ^ this.state.beI;
        this.state.beI = this.state.bek | this.state.beI;
        this.state.beI = this.state.bfA  ^ this.state.beI;
        this.state.bdR = this.state.beI ^ this.state.bdR;
        this.state.bew = this.state.bdR & this.state.bew;
        this.state.bew = this.state.bdy  ^ this.state.bew;
        this.state.bew = this.state.bew  | this.state.bep;
        this.state.bdy = this.state.bdR & this.state.beD;
        this.state.bdy = this.state.bet ^ this.state.bdy;
        this.state.bdy = this.state.bfG  | this.state.bdy;
        this.state.bfQ = this.state.bdR & this.state.bfQ;
        this.state.bfQ = this.state.beW  ^ this.state.bfQ;
        this.state.beG = this.state.bdR & ~this.state.beG;
        this.state.beG = this.state.bfE  ^ this.state.beG;
        this.state.beC = this.state.bdR & this.state.beC;
        this.state.beC = this.state.beE ^ this.state.beC;
        this.state.beC = this.state.beC  | this.state.bep;
        this.state.beE = this.state.bdR & ~this.state.bfu;
        this.state.beE = this.state.beH ^ this.state.beE;
        this.state.bdy = this.state.beE  ^ this.state.bdy;
        this.state.beD = this.state.bdR  & this.state.beD;
        this.state.beD = this.state.bfU  ^ this.state.beD;
        this.state.beD = this.state.bfG  | this.state.beD;
        this.state.bfB = this.state.bdR & this.state.bfB;
        this.state.bfB = this.state.bez  ^ this.state.bfB;
        this.state.bfB = this.state.bfB & ~this.state.bep;
        this.state.beM = this.state.bdR & ~this.state.beM;
        this.state.beM = this.state.bex  ^ this.state.beM;
        this.state.bew = this.state.beM  ^ this.state.bew;
        this.state.bdw = this.state.bew ^ this.state.bdw;
        // From here bdw, updated just above, is paired with bdM and bdo, using bdE and bdg as
        // masks, to build intermediates such as bgh, beM, bfE, bge, bfV, bgk, beH, bez and bex.
        // Several of them, among them bet, beM, beH and bfU, are combined with beq after beq's
        // update further down.
        this.state.bew = this.state.bdM & this.state.bdw;
        this.state.bgh = this.state.bew  ^ this.state.bgh;
        this.state.bgh  = this.state.bdE | this.state.bgh;
        this.state.beM = this.state.bdM & ~this.state.bew;
        this.state.beM = this.state.bdo & ~this.state.beM;
        this.state.beM = this.state.bew ^ this.state.beM;
        this.state.bex = this.state.bdo & this.state.bew;
        this.state.bez = this.state.bdo & this.state.bdw;
        this.state.bfU = this.state.bez & ~this.state.bdE;
        this.state.bfU = this.state.bgk ^ this.state.bfU;
        this.state.bez = this.state.bdE  | this.state.bez;
        this.state.beE = this.state.bdM & ~this.state.bdw;
        this.state.beE = this.state.beE ^ this.state.bdo;
        this.state.bfL = this.state.beE  ^ this.state.bfL;
        this.state.bfL = this.state.bfL & ~this.state.bdg;
        this.state.beH = this.state.bdw& ~this.state.bdM;
        this.state.bfE = this.state.bdo  & this.state.beH;
        this.state.bfE = this.state.bew ^ this.state.bfE;
        this.state.bfE = this.state.bdE | this.state.bfE;
        this.state.bfE = this.state.beM  ^ this.state.bfE;
        this.state.bge = this.state.beH  ^ this.state.bge;
        this.state.beM = this.state.bge & ~this.state.bdE;
        this.state.beM = this.state.bey  ^ this.state.beM;
        this.state.beM = this.state.beM & ~this.state.bdg;
        this.state.beM = this.state.bfU  ^ this.state.beM;
        this.state.bge = this.state.bdE & ~this.state.bge;
        this.state.bge = this.state.bey ^ this.state.bge;
        this.state.bge = this.state.bdg  | this.state.bge;
        this.state.bfU = this.state.beH  & ~this.state.bdg;
        this.state.beH = this.state.beH  | this.state.bdE;
        // bew = bdw | bdM, so bew & ~bdM reduces to bdw & ~bdM. Example: bdw 1100 and bdM 1010
        // give bew 1110 and beW 0100. The bew ^ bdo value is held in beW only long enough for bgh
        // to take it in, before beW is reloaded.
        this.state.bew = this.state.bdw  | this.state.bdM;
        this.state.beW = this.state.bew ^ this.state.bdo;
        this.state.bgh = this.state.beW ^ this.state.bgh;
        this.state.beW = this.state.bew & ~this.state.bdM;
        this.state.bfV = this.state.beW  ^ this.state.bfV;
        this.state.bet = this.state.bfV | this.state.bdE;
        this.state.bet = this.state.bes  ^ this.state.bet;
        this.state.bet = this.state.bet & ~this.state.bdg;
        this.state.bfV = this.state.bfV | this.state.bdE;
        this.state.bfV = this.state.beE ^ this.state.bfV;
        this.state.bge = this.state.bfV ^ this.state.bge;
        this.state.bfV = this.state.bdo & ~this.state.bew;
        this.state.bfV = this.state.bew ^ this.state.bfV;
        this.state.bfV  = this.state.bdE & ~this.state.bfV;
        this.state.bfV = this.state.bgk ^ this.state.bfV;
        this.state.bfU = this.state.bfV  ^ this.state.bfU;
        // bfV is reloaded as bdw ^ bdM and then read by the bgk, bez, bfX and bex steps. bgk
        // becomes beW ^ (bdo & bfV), and beH takes that in before it is cleared where bdg is 1.
        this.state.bfV  = this.state.bdw  ^ this.state.bdM;
        this.state.bgk  = this.state.bdo  & this.state.bfV;
        this.state.bgk  = this.state.beW ^ this.state.bgk;
        this.state.beH = this.state.bgk ^ this.state.beH;
        this.state.beH = this.state.beH  & ~this.state.bdg;
        this.state.beH = this.state.bfE  ^ this.state.beH;
        this.state.bez = this.state.bfV  ^ this.state.bez;
        this.state.bfL = this.state.bez ^ this.state.bfL;
        this.state.bfX = this.state.bfV  ^ this.state.bfX;
        this.state.bfX = this.state.bdg | this.state.bfX;
        this.state.bfX = this.state.bgh  ^ this.state.bfX;
        this.state.bex = this.state.bfV  ^ this.state.bex;
        this.state.bex = this.state.bdE & this.state.bex;
        this.state.bex = this.state.bey ^ this.state.bex;
        this.state.bet = this.state.bex  ^ this.state.bet;
        this.state.bfr = this.state.bdR & this.state.bfr;
        this.state.bfr = this.state.bfH ^ this.state.bfr;
        this.state.beD = this.state.bfr  ^ this.state.beD;
        this.state.bfu = this.state.bdR & ~this.state.bfu;
        this.state.bfu = this.state.bfJ ^ this.state.bfu;
        this.state.bfu = this.state.bfu | this.state.bfG;
        this.state.bfj = this.state.bdR  & ~this.state.bfj;
        this.state.bfj = this.state.bfq  ^ this.state.bfj;
        this.state.bfj = this.state.bfj & ~this.state.bep;
        this.state.bfj = this.state.beG ^ this.state.bfj;
        // bdC is assigned only here. It then masks four values prepared earlier: bfn and bfI are
        // cleared where bdC is 1 before being inverted, beR is ANDed with it, and bgl is inverted
        // likewise. The results are XORed with bfm, bga, bfO and bgf and folded into bdJ, bdN, bef
        // and bej.
        this.state.bdC = this.state.bfj ^ this.state.bdC;
        this.state.bfn = this.state.bdC & ~this.state.bfn;
        this.state.bfn = this.state.bfm  ^ this.state.bfn;
        this.state.bdJ = this.state.bfn ^ this.state.bdJ;
        this.state.beR = this.state.beR & this.state.bdC;
        this.state.beR = this.state.bga  ^ this.state.beR;
        this.state.bdN = this.state.beR ^ this.state.bdN;
        this.state.bfI = this.state.bdC & ~this.state.bfI;
        this.state.bfI = this.state.bfO  ^ this.state.bfI;
        this.state.bef = this.state.bfI ^ this.state.bef;
        this.state.bgl = this.state.bdC  & ~this.state.bgl;
        this.state.bgl = this.state.bgf ^ this.state.bgl;
        this.state.bej = this.state.bgl  ^ this.state.bej;
        this.state.bft = this.state.bdR & ~this.state.bft;
        this.state.bft = this.state.bfS  ^ this.state.bft;
        this.state.bfu = this.state.bft  ^ this.state.bfu;
        this.state.bft = this.state.ben & this.state.bfu;
        this.state.bft = this.state.beD ^ this.state.bft;
        // beq is assigned only here. Below, a long run of fields, among them bft, beu, beZ, beP,
        // beT, bgb, bfR, bet, beY, bfk, beM, bfL, bgj, bfi, beH, bfU, bfw and bfx, are each masked
        // with beq or ~beq before being folded into bdr, bdL, bdp, bdH, bdV, bep and others. Every
        // one of those reads sees this value.
        this.state.beq = this.state.bft ^ this.state.beq;
        this.state.bft = this.state.bgn & ~this.state.beq;
        this.state.bft = this.state.beu ^ this.state.bft;
        this.state.bft = this.state.bdS & ~this.state.bft;
        this.state.beu  = this.state.bfw & ~this.state.beq;
        this.state.beu = this.state.bfM ^ this.state.beu;
        this.state.beZ = this.state.beZ & ~this.state.beq;
        this.state.beZ = this.state.beT  ^ this.state.beZ;
        this.state.beZ = this.state.bdS & ~this.state.beZ;
        this.state.beP = this.state.beP & ~this.state.beq;
        this.state.beP = this.state.bfw ^ this.state.beP;
        this.state.beT = this.state.beq & ~this.state.bfv;
        this.state.beT = this.state.bfx ^ this.state.beT;
        this.state.bgb = this.state.bgb  & ~this.state.beq;
        this.state.bgb = this.state.bdK ^ this.state.bgb;
        this.state.beZ = this.state.bgb ^ this.state.beZ;
        this.state.beZ = this.state.bea  | this.state.beZ;
        this.state.bgb = this.state.bfw & ~this.state.beq;
        this.state.bgb = this.state.bgn  ^ this.state.bgb;
        this.state.bgb = this.state.bdS & this.state.bgb;
        this.state.bfR  = this.state.beq  | this.state.bfR;
        this.state.bfR  = this.state.beF  ^ this.state.bfR;
        this.state.bgb = this.state.bfR ^ this.state.bgb;
        this.state.beZ = this.state.bgb ^ this.state.beZ;
        this.state.bdr = this.state.beZ  ^ this.state.bdr;
        this.state.bet = this.state.bet  & ~this.state.beq;
        this.state.bet = this.state.bge  ^ this.state.bet;
        this.state.bdL = this.state.bet  ^ this.state.bdL;
        // bdL has just been updated, and here it is paired with bej to fill a small truth table.
        // With bdL 1100 and bej 1010: bet = bdL | bej = 1110, beZ = bet & ~bej = 0100, bgb = bdL &
        // bej = 1000, bfR = bej & ~bgb = 0010, beF = 0100, bfM = 0110, and bfS = 0010. bfR and bfS
        // agree, and so do beZ and beF.
        this.state.bet = this.state.bdL | this.state.bej;
        this.state.beZ = this.state.bet  & ~this.state.bej;
        this.state.bgb = this.state.bej & this.state.bdL;
        this.state.bfR = this.state.bej & ~this.state.bgb;
        this.state.beF = this.state.bdL  & ~this.state.bej;
        this.state.bfM = this.state.bdL  ^ this.state.bej;
        this.state.bfS = this.state.bej & ~this.state.bdL;
        this.state.beY = this.state.beY & ~this.state.beq;
        this.state.beY = this.state.bfk ^ this.state.beY;
        this.state.bfk = this.state.beq | this.state.bgo;
        this.state.bfk = this.state.bfC ^ this.state.bfk;
        this.state.bfk = this.state.bdS & ~this.state.bfk;
        this.state.bfk = this.state.beP ^ this.state.bfk;
        this.state.beM = this.state.beq | this.state.beM;
        this.state.beM = this.state.bfL  ^ this.state.beM;
        this.state.beM = this.state.beM  ^ this.state.bfG;
        this.state.bfL = this.state.beq & ~this.state.bdg;
        this.state.bfL = this.state.bgn  ^ this.state.bfL;
        this.state.bfL = this.state.bdS & this.state.bfL;
        this.state.bfL = this.state.beT  ^ this.state.bfL;
        this.state.bfL = this.state.bea | this.state.bfL;
        this.state.bfL = this.state.bfk  ^ this.state.bfL;
        this.state.bdp = this.state.bfL  ^ this.state.bdp;
        this.state.bgj = this.state.bgj & ~this.state.beq;
        this.state.bgj = this.state.beJ ^ this.state.bgj;
        this.state.bgj = this.state.bdS& ~this.state.bgj;
        this.state.bgj = this.state.beu ^ this.state.bgj;
        this.state.bfi = this.state.beq | this.state.bfi;
        this.state.bfi = this.state.bfv  ^ this.state.bfi;
        this.state.bft = this.state.bfi  ^ this.state.bft;
        this.state.beH = this.state.beq & ~this.state.beH;
        this.state.beH = this.state.bge  ^ this.state.beH;
        this.state.bdH = this.state.beH  ^ this.state.bdH;
        this.state.beH = this.state.bdg & ~this.state.beq;
        this.state.beH = this.state.bfT  ^ this.state.beH;
        this.state.beH = this.state.bdS & ~this.state.beH;
        this.state.bfU = this.state.bfU & ~this.state.beq;
        this.state.bfU = this.state.bfX ^ this.state.bfU;
        this.state.bdV = this.state.bfU ^ this.state.bdV;
        // bdV has just been updated. bfU, bfX, bge, bfv and beu all receive bdN & bdV, bfT
        // receives bdN & ~bdV, and bfi ends as bdV ^ (bdN & ~bdV), which equals bdV | bdN.
        // Example: bdN 1100 and bdV 1010 give 1000 for the ANDs, 0100 for bfT and 1110 for bfi.
        this.state.bfU = this.state.bdN & this.state.bdV;
        this.state.bfX = this.state.bdN & this.state.bdV;
        this.state.bfT = this.state.bdN & ~this.state.bdV;
        this.state.bge = this.state.bdN & this.state.bdV;
        this.state.bfi = this.state.bdN & ~this.state.bdV;
        this.state.bfi = this.state.bdV ^ this.state.bfi;
        this.state.bfv = this.state.bdN & this.state.bdV;
        this.state.beu = this.state.bdN  & this.state.bdV;
        this.state.bfw = this.state.beq | this.state.bfw;
        this.state.bfw = this.state.beU  ^ this.state.bfw;
        this.state.beH = this.state.bfw  ^ this.state.beH;
        this.state.beH = this.state.beH & ~this.state.bea;
        this.state.beH = this.state.bgj  ^ this.state.beH;
        // bep is assigned only here. beH is then reused to hold bep ^ bdL. It keeps that value
        // untouched until, after bdD's update, it is cleared where bdD is 1.
        this.state.bep = this.state.beH  ^ this.state.bep;
        this.state.beH = this.state.bep^ this.state.bdL;
        this.state.bfx = this.state.beq | this.state.bfx;
        this.state.bfx = this.state.bgo ^ this.state.bfx;
        this.state.bfx = this.state.bdS& ~this.state.bfx;
        this.state.bfx = this.state.beY ^ this.state.bfx;
        this.state.bfx = this.state.bea | this.state.bfx;
        this.state.bfx = this.state.bft ^ this.state.bfx;
        this.state.bfx = this.state.bfx ^ this.state.ben;
        this.state.bfu = this.state.bfu  | this.state.ben;
        this.state.bfu = this.state.beD ^ this.state.bfu;
        this.state.beg = this.state.bfu ^ this.state.beg;
        // bfu = beg ^ (bdQ & ~(bdI | beg)). The masked term can only be 1 where beg is 0, so the
        // XOR works like an OR, and the result equals beg | (bdQ & ~bdI). Example: beg 1000, bdI
        // 0100 and bdQ 1110 give an OR of 1100, a masked bdQ of 0010, and a result of 1010.
        this.state.bfu = this.state.bdI  | this.state.beg;
        this.state.bfu = this.state.bdQ & ~this.state.bfu;
        this.state.bfu = this.state.beg  ^ this.state.bfu;
        // beD = beg & ~bdI, so beg & ~beD reduces to beg & bdI. Example: beg 1100 and bdI 1010
        // give beD 0100 and bft 1000. bft is then read by beY, and later rebuilt from bdQ & bfz.
        this.state.beD = this.state.beg & ~this.state.bdI;
        this.state.bft = this.state.beg  & ~this.state.beD;
        this.state.beY = this.state.bdY | this.state.bft;
        this.state.bgo = this.state.bdQ & this.state.beD;
        this.state.bgo = this.state.beD ^ this.state.bgo;
        this.state.bgc = this.state.beD ^ this.state.bgc;
        this.state.bgc = this.state.bgc & ~this.state.bdY;
        this.state.bgc = this.state.bfz  ^ this.state.bgc;
        this.state.bgc = this.state.bdm & this.state.bgc;
        this.state.bgj = this.state.bdQ & this.state.beD;
        this.state.bfF  = this.state.beD  ^ this.state.bfF;
        this.state.bgc = this.state.bfF  ^ this.state.bgc;
        this.state.bgc = this.state.bgc & ~this.state.beo;
        this.state.bfF = this.state.bdQ & ~this.state.beg;
        this.state.bfe = this.state.beg ^ this.state.bfe;
        this.state.bfe = this.state.bfe & ~this.state.bdY;
        this.state.bfe = this.state.beg ^ this.state.bfe;
        this.state.bfe = this.state.bdm & this.state.bfe;
        this.state.bfe = this.state.bfu ^ this.state.bfe;
        this.state.bfe = this.state.beo | this.state.bfe;
        this.state.bfu = this.state.beg & ~this.state.bdY;
        this.state.bfu = this.state.bgo ^ this.state.bfu;
        this.state.bfu = this.state.bdm & this.state.bfu;
        this.state.bfu = this.state.bfo  ^ this.state.bfu;
        this.state.bfu = this.state.beo | this.state.bfu;
        this.state.bfo = this.state.bdI & ~this.state.beg;
        this.state.bfw = this.state.bdQ  & ~this.state.bfo;
        this.state.bfw = this.state.beg ^ this.state.bfw;
        this.state.bfw = this.state.bdY | this.state.bfw;
        this.state.bfw = this.state.bgj ^ this.state.bfw;
        this.state.bfw = this.state.bdm& this.state.bfw;
        this.state.bgj = this.state.bdQ & ~this.state.bfo;
        this.state.bgj = this.state.bgj & ~this.state.bdY;
        this.state.beU = this.state.bfo & ~this.state.bdY;
        this.state.bfo = this.state.bdQ  & this.state.bfo;
        this.state.bfo = this.state.bdI  ^ this.state.bfo;
        this.state.bfo = this.state.bfo & this.state.bdY;
        this.state.bfo = this.state.bdm & ~this.state.bfo;
        this.state.beJ = this.state.bdI & this.state.beg;
        this.state.bfL = this.state.bdQ & this.state.beJ;
        this.state.bfL = this.state.beg^ this.state.bfL;
        this.state.bfL = this.state.bfL & ~this.state.bdY;
        this.state.bfL = this.state.bgo ^ this.state.bfL;
        this.state.bfL = this.state.bdm & ~this.state.bfL;
        this.state.beJ = this.state.beJ  ^ this.state.bdQ;
        this.state.beJ = this.state.beJ & this.state.bdY;
        this.state.beJ = this.state.bfz  ^ this.state.beJ;
        this.state.beJ = this.state.bdm & this.state.beJ;
        // bfz was last read by the beJ step just above. It now holds bdI ^ beg and is read by the
        // bgo, beY, bfF and bft steps. It keeps this value until it is reloaded from bdk & ~bdW in
        // the bdk block.
        this.state.bfz = this.state.bdI ^ this.state.beg;
        this.state.bgo = this.state.bdQ & ~this.state.bfz;
        this.state.bgo = this.state.bft ^ this.state.bgo;
        this.state.beY = this.state.bgo^ this.state.beY;
        this.state.beJ = this.state.beY^ this.state.beJ;
        this.state.beY = this.state.bfz  ^ this.state.bdQ;
        this.state.bgo = this.state.beY  ^ this.state.bdY;
        this.state.bfo = this.state.bgo  ^ this.state.bfo;
        this.state.bfe = this.state.bfo ^ this.state.bfe;
        // bdj is assigned only here. bfi, which still holds bdN | bdV, is then cleared where bdj
        // is 1. bfe, already folded into bdj, is reused for bdj & bdN.
        this.state.bdj = this.state.bfe^ this.state.bdj;
        this.state.bfi = this.state.bfi & ~this.state.bdj;
        this.state.bfe = this.state.bdj & this.state.bdN;
        this.state.bfF = this.state.bfz^ this.state.bfF;
        this.state.bgj = this.state.bfF^ this.state.bgj;
        this.state.bfL = this.state.bgj ^ this.state.bfL;
        this.state.bfu = this.state.bfL ^ this.state.bfu;
        this.state.bdl = this.state.bfu ^ this.state.bdl;
        // With bdl updated, bdl and bef fill another truth table. With bdl 1100 and bef 1010: bfu
        // = 0110 (XOR), bfL = 1110 (OR), bgj = bfL & ~bef = 0100, bfF = 0100, bfo = 1000 (AND) and
        // bgo = bef & ~bfo = 0010. bgj and bfF hold the same value but are changed separately in
        // the bdX block.
        this.state.bfu = this.state.bdl  ^ this.state.bef;
        this.state.bfL = this.state.bdl|this.state.bef;
        this.state.bgj = this.state.bfL & ~this.state.bef;
        this.state.bfF = this.state.bdl & ~this.state.bef;
        this.state.bfo = this.state.bef & this.state.bdl;
        this.state.bgo = this.state.bef& ~this.state.bfo;
        this.state.bft = this.state.bdQ & this.state.bfz;
        this.state.bft = this.state.beD ^ this.state.bft;
        this.state.beU = this.state.bft ^ this.state.beU;
        this.state.bft = this.state.bdm & this.state.beU;
        this.state.bft = this.state.beU ^ this.state.bft;
        this.state.bft = this.state.beo | this.state.bft;
        this.state.bft = this.state.beJ ^ this.state.bft;
        // bdD is assigned only here. beH, which still holds bep ^ bdL, is then cleared where bdD
        // is 1, so that masking has to come after this update.
        this.state.bdD  = this.state.bft ^ this.state.bdD;
        this.state.beH = this.state.beH & ~this.state.bdD;
        this.state.bft = this.state.bdQ& ~this.state.bfz;
        this.state.bft = this.state.bfz ^ this.state.bft;
        this.state.bft = this.state.bdY | this.state.bft;
        this.state.bft = this.state.beY  ^ this.state.bft;
        this.state.bfw = this.state.bft  ^ this.state.bfw;
        this.state.bgc = this.state.bfw  ^ this.state.bgc;
        this.state.bdx = this.state.bgc ^ this.state.bdx;
        this.state.bfD = this.state.bdR& ~this.state.bfD;
        this.state.bfD = this.state.beK  ^ this.state.bfD;
        this.state.bfB = this.state.bfD  ^ this.state.bfB;
        // bdk is assigned only here. The block below pairs it with bdG and bdW, and uses bem as an
        // OR or mask, to build the terms that go into bfZ, beY, beA, ber, beh, bdP and bed.
        this.state.bdk = this.state.bfB ^ this.state.bdk;
        this.state.bfZ = this.state.bdk | this.state.bfZ;
        this.state.bfZ = this.state.bgd  ^ this.state.bfZ;
        this.state.bfZ = this.state.bds & ~this.state.bfZ;
        // bgd = bdG & bdk, so bdk & ~bgd reduces to bdk & ~bdG. Example: bdG 1010 and bdk 1100
        // give bgd 1000 and bfB 0100. bfB is read by bfD, bgc and beB before it is XORed with bdW.
        this.state.bgd = this.state.bdG  & this.state.bdk;
        this.state.bfB = this.state.bdk & ~this.state.bgd;
        this.state.bfD = this.state.bdW | this.state.bfB;
        this.state.bfD = this.state.bgd ^ this.state.bfD;
        this.state.beK = this.state.bem| this.state.bfD;
        this.state.bgc = this.state.bem | this.state.bfB;
        this.state.beB = this.state.bfB  ^ this.state.beB;
        this.state.bfB = this.state.bfB  ^ this.state.bdW;
        this.state.bfw = this.state.bdW | this.state.bgd;
        this.state.bfw = this.state.bdk ^ this.state.bfw;
        this.state.bfb = this.state.bgd ^ this.state.bfb;
        this.state.bfb = this.state.bem | this.state.bfb;
        this.state.bfb = this.state.bfw  ^ this.state.bfb;
        this.state.bfw = this.state.bdW | this.state.bgd;
        this.state.bfw = this.state.bgd ^ this.state.bfw;
        this.state.bfw = this.state.bem | this.state.bfw;
        this.state.bft = this.state.bdW | this.state.bgd;
        this.state.beY = this.state.bfd  & this.state.bdk;
        this.state.beY = this.state.bgi ^ this.state.beY;
        this.state.beY = this.state.bds & ~this.state.beY;
        this.state.bfz = this.state.bdk  & ~this.state.bdW;
        this.state.beJ = this.state.bem | this.state.bfz;
        this.state.beJ = this.state.bfB  ^ this.state.beJ;
        this.state.bfd = this.state.bfd  & ~this.state.bdk;
        this.state.bfd = this.state.bfN  ^ this.state.bfd;
        this.state.bfZ = this.state.bfd  ^ this.state.bfZ;
        this.state.bgi = this.state.bdk| this.state.bgi;
        this.state.bgi = this.state.bfs  ^ this.state.bgi;
        this.state.bfs = this.state.bdG & ~this.state.bdk;
        this.state.bff = this.state.bdk  | this.state.bff;
        this.state.bff = this.state.bfW  ^ this.state.bff;
        this.state.beY = this.state.bff ^ this.state.beY;
        this.state.bfK = this.state.bfK  & this.state.bdk;
        this.state.bfK = this.state.bfN ^ this.state.bfK;
        this.state.bfN = this.state.bdG ^ this.state.bdk;
        this.state.bft = this.state.bfN  ^ this.state.bft;
        this.state.bft = this.state.bft & ~this.state.bem;
        this.state.bff = this.state.bfN& ~this.state.bdW;
        this.state.bfd = this.state.bdW | this.state.bfN;
        this.state.bfd = this.state.bfs  ^ this.state.bfd;
        this.state.beA = this.state.bfd  ^ this.state.beA;
        this.state.bfd = this.state.bfN& ~this.state.bdW;
        this.state.bfd = this.state.bdG ^ this.state.bfd;
        this.state.bfa = this.state.bfa  & ~this.state.bdk;
        this.state.bfa = this.state.bfW  ^ this.state.bfa;
        this.state.bfa = this.state.bds & this.state.bfa;
        this.state.bfa = this.state.bgi ^ this.state.bfa;
        this.state.bgi = this.state.bem& ~this.state.bfa;
        this.state.bgi = this.state.bfZ ^ this.state.bgi;
        // ber is assigned only here. The reads above, in the first block and in the bfC chain,
        // used its value from entry, while every read below, in the bdT block, uses this new
        // value. Moving a ber read across this statement changes the result.
        this.state.ber = this.state.bgi  ^ this.state.ber;
        this.state.bfa = this.state.bfa & ~this.state.bem;
        this.state.bfa = this.state.bfZ ^ this.state.bfa;
        this.state.beh = this.state.bfa  ^ this.state.beh;
        // bfa, bfZ and bgi all receive beh | bdJ. bgi then becomes bdJ ^ (beh | bdJ), which is beh
        // & ~bdJ, and bfW gets bdJ ^ beh. Example: beh 1100 and bdJ 1010 give 1110 for the ORs,
        // 0100 for bgi and 0110 for bfW.
        this.state.bfa  = this.state.beh  | this.state.bdJ;
        this.state.bfZ = this.state.beh | this.state.bdJ;
        this.state.bgi = this.state.beh  | this.state.bdJ;
        this.state.bgi = this.state.bdJ  ^ this.state.bgi;
        this.state.bfW  = this.state.bdJ^ this.state.beh;
        this.state.bfc = this.state.bfc  & ~this.state.bdk;
        this.state.bfc = this.state.bgm  ^ this.state.bfc;
        this.state.bfc = this.state.bds & this.state.bfc;
        this.state.bfc = this.state.bfK  ^ this.state.bfc;
        this.state.bfK = this.state.bem| this.state.bfc;
        this.state.bfK = this.state.beY ^ this.state.bfK;
        this.state.bdP  = this.state.bfK  ^ this.state.bdP;
        // After bdP's update, bdj and bdP fill a truth table. With bdj 1100 and bdP 1010: bfK =
        // bdj & ~bdP = 0100, bgm = bdj & ~bfK = 1000, bfs = 1000, bfB = 0010, beU = bdj | bfB =
        // 1110, beT = 0110 and bgn = 1110. beD, bfk, beP, bfC and bgl then mask these with bdr.
        this.state.bfK = this.state.bdj & ~this.state.bdP;
        this.state.bgm = this.state.bdj & ~this.state.bfK;
        this.state.bfs = this.state.bdP & this.state.bdj;
        this.state.bfB = this.state.bdP & ~this.state.bdj;
        this.state.beU  = this.state.bdj | this.state.bfB;
        this.state.beD = this.state.bfB & this.state.bdr;
        this.state.bfk = this.state.bfB  & this.state.bdr;
        this.state.beT = this.state.bdP  ^ this.state.bdj;
        this.state.bgn = this.state.bdP| this.state.bdj;
        this.state.beP = this.state.bdr & ~this.state.bgn;
        this.state.bfC = this.state.bdr & ~this.state.bgn;
        this.state.bgl = this.state.bgn & this.state.bdr;
        this.state.bfc = this.state.bfc  & this.state.bem;
        this.state.bfc = this.state.beY ^ this.state.bfc;
        this.state.bed = this.state.bfc ^ this.state.bed;
        this.state.bfc = this.state.bdk& ~this.state.bdW;
        this.state.bfc = this.state.bfN  ^ this.state.bfc;
        this.state.bfw = this.state.bfc ^ this.state.bfw;
        this.state.bfc  = this.state.bdk & ~this.state.bdG;
        this.state.beY = this.state.bfc & ~this.state.bdW;
        this.state.beY = this.state.bgd  ^ this.state.beY;
        this.state.bgf = this.state.bfc & ~this.state.bdW;
        this.state.bgf  = this.state.bfc  ^ this.state.bgf;
        this.state.bft = this.state.bgf ^ this.state.bft;
        this.state.bfc = this.state.bfc & ~this.state.bdW;
        this.state.bfc = this.state.bfN  ^ this.state.bfc;
        this.state.beK = this.state.bfc  ^ this.state.beK;
        this.state.bfc  = this.state.bdk & ~this.state.bdW;
        this.state.bfc = this.state.bgd ^ this.state.bfc;
        this.state.bfc = this.state.bfc & ~this.state.bem;
        this.state.bgd = this.state.bdk | this.state.bdG;
        this.state.bfc = this.state.bgd  ^ this.state.bfc;
        this.state.bfN = this.state.bgd & ~this.state.bdW;
        this.state.bfN = this.state.bgd  ^ this.state.bfN;
        this.state.bfN = this.state.bem & this.state.bfN;
        this.state.bfN = this.state.bfz ^ this.state.bfN;
        this.state.bfz = this.state.bdW | this.state.bgd;
        this.state.bfz = this.state.bgd ^ this.state.bfz;
        this.state.bgf  = this.state.bem | this.state.bfz;
        this.state.bgf = this.state.bfD  ^ this.state.bgf;
        this.state.bgc = this.state.bfz  ^ this.state.bgc;
        this.state.bfD = this.state.bfz  & this.state.bem;
        this.state.bfI = this.state.bgd  & ~this.state.bdk;
        this.state.beN = this.state.bfI  ^ this.state.beN;
        this.state.bfD = this.state.bfI  ^ this.state.bfD;
        this.state.bfI = this.state.bem | this.state.bfI;
        this.state.bfI = this.state.bfz ^ this.state.bfI;
        this.state.bff = this.state.bgd  ^ this.state.bff;
        this.state.bff = this.state.bem | this.state.bff;
        this.state.bff = this.state.beB  ^ this.state.bff;
        this.state.beV = this.state.bdR& ~this.state.beV;
        this.state.beV  = this.state.beQ ^ this.state.beV;
        this.state.beC = this.state.beV  ^ this.state.beC;
        // bdi is assigned only here. beC becomes bdi ^ (bdG & ~bdi), which equals bdi | bdG.
        // Example: bdi 1100 and bdG 1010 give 0010, then 1110. The block below pairs bdi with bdU,
        // bdE and bdM.
        this.state.bdi  = this.state.beC  ^ this.state.bdi;
        this.state.beC = this.state.bdG & ~this.state.bdi;
        this.state.beC = this.state.bdi  ^ this.state.beC;
        this.state.beV = this.state.bdi& ~this.state.bdU;
        this.state.beQ = this.state.bdi ^ this.state.bdU;
        this.state.beB = this.state.bdi& ~this.state.bdE;
        this.state.bgd  = this.state.beB  & ~this.state.bdU;
        this.state.bfy = this.state.beB  ^ this.state.bfy;
        this.state.bfy = this.state.bdM & ~this.state.bfy;
        this.state.beB = this.state.bdi& ~this.state.bdq;
        this.state.bfz = this.state.bdU  | this.state.bdi;
        this.state.bfO = this.state.bdE & this.state.bdi;
        this.state.beR = this.state.bfO& ~this.state.bdU;
        this.state.bgd = this.state.bfO ^ this.state.bgd;
        this.state.bgd = this.state.bdM|this.state.bgd;
        this.state.bfz = this.state.bfO ^ this.state.bfz;
        this.state.bfz = this.state.bfz  ^ this.state.bdM;
        this.state.bga = this.state.bdi & ~this.state.bfO;
        this.state.bfn = this.state.bdU | this.state.bga;
        this.state.bfm = this.state.bfn& ~this.state.bdM;
        this.state.bfn = this.state.bfn |this.state.bdM;
        this.state.beV = this.state.bga  ^ this.state.beV;
        this.state.bfj = this.state.bfO& ~this.state.bdM;
        this.state.beG = this.state.bdi& ~this.state.bdM;
        this.state.bfq = this.state.bdE& ~this.state.bdi;
        this.state.bfr = this.state.bfq & ~this.state.bdU;
        this.state.bfH = this.state.bfq & ~this.state.bdU;
        this.state.bfH = this.state.bdi  ^ this.state.bfH;
        this.state.bfH = this.state.bdM& this.state.bfH;
        this.state.bfH = this.state.bga  ^ this.state.bfH;
        this.state.beX  = this.state.bfq  ^ this.state.beX;
        this.state.beX = this.state.beX  & ~this.state.bdM;
        this.state.bfq = this.state.bdE  | this.state.bdi;
        this.state.bfr  = this.state.bfq  ^ this.state.bfr;
        this.state.beG = this.state.bfr ^ this.state.beG;
        this.state.bfr  = this.state.bdU| this.state.bfq;
        this.state.bfr = this.state.bfO  ^ this.state.bfr;
        this.state.bfr = this.state.bfr | this.state.bdM;
        this.state.bfr = this.state.bfq  ^ this.state.bfr;
        this.state.bfq = this.state.bdU | this.state.bfq;
        this.state.bfy = this.state.bfq  ^ this.state.bfy;
        this.state.bfj = this.state.bfq  ^ this.state.bfj;
        this.state.bfq = this.state.bfq  | this.state.bdM;
        this.state.bfO = this.state.bdi & ~this.state.bdU;
        this.state.bex  = this.state.bfO  & ~this.state.bdM;
        this.state.bex = this.state.beQ  ^ this.state.bex;
        // beQ held bdi ^ bdU until the bex step just above read it. Only then is it replaced with
        // bdE ^ bdi, and it is later XORed with bdU to give bdE ^ bdi ^ bdU.
        this.state.beQ = this.state.bdE ^ this.state.bdi;
        this.state.bey = this.state.bdU  | this.state.beQ;
        this.state.bey = this.state.bey  | this.state.bdM;
        this.state.bfV = this.state.bdU  | this.state.beQ;
        this.state.bfV  = this.state.bdi  ^ this.state.bfV;
        this.state.bey = this.state.bfV ^ this.state.bey;
        this.state.bdt = this.state.beQ  ^ this.state.bdt;
        this.state.bfq  = this.state.bdt  ^ this.state.bfq;
        this.state.bdt = this.state.beQ & ~this.state.bdU;
        this.state.bdt = this.state.bdM & this.state.bdt;
        this.state.bdt = this.state.bfO  ^ this.state.bdt;
        this.state.bev = this.state.beQ  ^ this.state.bev;
        this.state.beX = this.state.bev ^ this.state.beX;
        this.state.beR = this.state.beQ ^ this.state.beR;
        this.state.bgd = this.state.beR  ^ this.state.bgd;
        this.state.beQ = this.state.beQ  ^ this.state.bdU;
        this.state.bfm = this.state.beQ  ^ this.state.bfm;
        this.state.bfp = this.state.bfp  & ~this.state.bdR;
        this.state.bfp = this.state.bfJ  ^ this.state.bfp;
        this.state.bfG = this.state.bfp& ~this.state.bfG;
        this.state.bfG= this.state.bfQ ^ this.state.bfG;
        this.state.bfQ = this.state.ben & this.state.bfG;
        this.state.bfQ = this.state.bdy  ^ this.state.bfQ;
        // bdO has just been updated. bfQ = bdO | bdi, so bfQ & ~bdi reduces to bdO & ~bdi. beQ,
        // beR and bfJ then all receive bdG & ~bfJ. Example: bdO 1100, bdi 1010 and bdG 1111 give
        // bfQ 1110, bfJ 0100 and 1011 for all three copies.
        this.state.bdO = this.state.bfQ  ^ this.state.bdO;
        this.state.bff = this.state.bdO | this.state.bff;
        this.state.bff = this.state.beN ^ this.state.bff;
        this.state.bfI  = this.state.bfI & ~this.state.bdO;
        this.state.bfI = this.state.bfD  ^ this.state.bfI;
        this.state.bfI = this.state.bee& ~this.state.bfI;
        this.state.bfD = this.state.bdG & this.state.bdO;
        this.state.beN = this.state.bfD & ~this.state.bdq;
        this.state.bfQ = this.state.bdO  | this.state.bdi;
        this.state.bfp = this.state.bfQ| this.state.bdq;
        this.state.bfJ = this.state.bfQ  & ~this.state.bdi;
        this.state.beQ = this.state.bdG & ~this.state.bfJ;
        this.state.beR = this.state.bdG & ~this.state.bfJ;
        this.state.bfJ = this.state.bdG & ~this.state.bfJ;
        this.state.bfJ = this.state.bdi  ^ this.state.bfJ;
        this.state.bfJ = this.state.bfJ & ~this.state.bdq;
        this.state.bev = this.state.bdG & ~this.state.bfQ;
        this.state.bev = this.state.bdq|this.state.bev;
        this.state.bfO = this.state.bdi& this.state.bdO;
        this.state.beR = this.state.bfO  ^ this.state.beR;
        this.state.bfV = this.state.beR  & ~this.state.bdq;
        this.state.bgh = this.state.bdi & ~this.state.bfO;
        this.state.bez = this.state.bdG & this.state.bfO;
        this.state.bez = this.state.bfO  ^ this.state.bez;
        this.state.bfp = this.state.bez  ^ this.state.bfp;
        this.state.bgc = this.state.bgc  & ~this.state.bdO;
        this.state.bgc = this.state.beJ  ^ this.state.bgc;
        this.state.bgc = this.state.bee& ~this.state.bgc;
        this.state.bgc = this.state.bff  ^ this.state.bgc;
        // beb is assigned only here. Its earlier reads, as an OR term in the bfw, bey and bgh
        // chains and as the mask in the bfO chain, used its value from entry. From here it serves
        // as a mask throughout the bdT block.
        this.state.beb = this.state.bgc  ^ this.state.beb;
        this.state.bgc = this.state.beb  & this.state.bet;
        this.state.bfd = this.state.bfd  & ~this.state.bdO;
        this.state.bfd = this.state.bfN  ^ this.state.bfd;
        this.state.bfd = this.state.bee& ~this.state.bfd;
        this.state.bfN = this.state.bdO & ~this.state.bdi;
        this.state.bff = this.state.bdG & this.state.bfN;
        this.state.bff = this.state.bfO ^ this.state.bff;
        this.state.beN = this.state.bff  ^ this.state.beN;
        this.state.beN = this.state.beO& this.state.beN;
        this.state.beN = this.state.bfp  ^ this.state.beN;
        this.state.beN = this.state.beN  & ~this.state.bfh;
        this.state.bff = this.state.beO  & this.state.bff;
        this.state.bfp = this.state.bdG & this.state.bfN;
        this.state.bfp = this.state.bfQ  ^ this.state.bfp;
        this.state.bfp = this.state.bfp| this.state.bdq;
        this.state.bfp = this.state.beC  ^ this.state.bfp;
        this.state.bfp = this.state.beO  & ~this.state.bfp;
        this.state.beY = this.state.bdO  | this.state.beY;
        this.state.beY = this.state.bfw  ^ this.state.beY;
        this.state.bfd = this.state.beY  ^ this.state.bfd;
        // bfd becomes bdl ^ bdB, and both beY and bfd then receive bdJ with those bits cleared.
        // bfw ends as bdl ^ (bdB & ~bdl), which equals bdl | bdB. Example: bdl 1100 and bdB 1010
        // give 0010, then 1110.
        this.state.bdB = this.state.bfd  ^ this.state.bdB;
        this.state.bfd = this.state.bdl ^ this.state.bdB;
        this.state.beY = this.state.bdJ & ~this.state.bfd;
        this.state.bfd = this.state.bdJ & ~this.state.bfd;
        this.state.bfw = this.state.bdB & ~this.state.bdl;
        this.state.bfw = this.state.bdl ^ this.state.bfw;
        this.state.beC = this.state.bdG & ~this.state.bdO;
        this.state.beC = this.state.bfO  ^ this.state.beC;
        this.state.bfV = this.state.beC  ^ this.state.bfV;
        this.state.bfV = this.state.beO& ~this.state.bfV;
        this.state.beC = this.state.bdG & ~this.state.bdO;
        this.state.beC = this.state.bdi ^ this.state.beC;
        this.state.beC = this.state.beC & ~this.state.bdq;
        this.state.beC = this.state.beR  ^ this.state.beC;
        this.state.beC = this.state.beO& this.state.beC;
        this.state.beR = this.state.bdi & ~this.state.bdO;
        this.state.bfO = this.state.bdG & this.state.beR;
        this.state.bfO = this.state.bdO  ^ this.state.bfO;
        this.state.bfO = this.state.bfO | this.state.bdq;
        this.state.bfQ = this.state.beR  ^ this.state.bdG;
        this.state.beJ = this.state.bdq & this.state.bfQ;
        this.state.beJ = this.state.bfD  ^ this.state.beJ;
        this.state.beJ = this.state.beO& this.state.beJ;
        this.state.bfD = this.state.bfQ & ~this.state.bdq;
        this.state.beB  = this.state.bfQ  ^ this.state.beB;
        this.state.beC = this.state.beB  ^ this.state.beC;
        this.state.beC = this.state.beC & ~this.state.bfh;
        this.state.beR = this.state.bdG & this.state.beR;
        this.state.bfO = this.state.beR ^ this.state.bfO;
        this.state.bfO = this.state.beO& this.state.bfO;
        this.state.beR  = this.state.bdO ^ this.state.bdi;
        this.state.beB = this.state.bdG & ~this.state.beR;
        this.state.beB = this.state.bfN  ^ this.state.beB;
        this.state.beB = this.state.bdq  & this.state.beB;
        this.state.beB = this.state.bez  ^ this.state.beB;
        this.state.beB = this.state.beO& ~this.state.beB;
        this.state.bfD = this.state.beR  ^ this.state.bfD;
        this.state.beJ = this.state.bfD ^ this.state.beJ;
        this.state.beJ = this.state.beJ | this.state.bfh;
        this.state.bfD  = this.state.beR  ^ this.state.bdq;
        this.state.bfV = this.state.bfD  ^ this.state.bfV;
        this.state.beC = this.state.bfV  ^ this.state.beC;
        // bdT is assigned only here. Its reads near the top used the entry value, and every read
        // below uses this one. The block that follows combines the new bdT with bdL, bep, bej, beb
        // and ber.
        this.state.bdT = this.state.beC ^ this.state.bdT;
        this.state.beC = this.state.bdT | this.state.bdL;
        this.state.beC = this.state.beC & ~this.state.beb;
        this.state.bfV = this.state.bdL  & ~this.state.bdT;
        this.state.bgc = this.state.bfV  ^ this.state.bgc;
        this.state.bgc = this.state.ber & ~this.state.bgc;
        this.state.bfV = this.state.bdT | this.state.bdL;
        this.state.bfV = this.state.bet ^ this.state.bfV;
        this.state.bfD  = this.state.bfV& this.state.beb;
        this.state.bfV = this.state.bfV & this.state.beb;
        this.state.bez = this.state.bdT | this.state.bdL;
        this.state.bez = this.state.bgb  ^ this.state.bez;
        this.state.bfN = this.state.beb& ~this.state.bez;
        this.state.bfM = this.state.bdT | this.state.bfM;
        this.state.bfM = this.state.bdL  ^ this.state.bfM;
        // bep ^ (bep & ~bdT) reduces to bep & bdT. Example: bep 1100 and bdT 1010 give 0100, then
        // 1000. bgk and beW then clear that value where bdL or bdD is 1.
        this.state.bfE = this.state.bep & ~this.state.bdT;
        this.state.bfE = this.state.bep^ this.state.bfE;
        this.state.bgk = this.state.bfE& ~this.state.bdL;
        this.state.beW = this.state.bfE& ~this.state.bdD;
        this.state.bew = this.state.bet  & ~this.state.bdT;
        this.state.bew = this.state.beZ  ^ this.state.bew;
        this.state.bfV = this.state.bew ^ this.state.bfV;
        this.state.bfV = this.state.ber&~this.state.bfV;
        // (bdT | bep) ^ bep reduces to bdT & ~bep, and beE and bew then both receive that ANDed
        // with bdL. Example: bdT 1010, bep 1100 and bdL 1111 give an OR of 1110, 0010 after the
        // XOR, and 0010 for both copies.
        this.state.bew = this.state.bdT | this.state.bep;
        this.state.bew = this.state.bep ^ this.state.bew;
        this.state.beE = this.state.bew  & this.state.bdL;
        this.state.bew = this.state.bew & this.state.bdL;
        this.state.bes = this.state.bdT | this.state.bfR;
        this.state.beI = this.state.beb | this.state.bes;
        this.state.beI = this.state.bez ^ this.state.beI;
        this.state.bgc = this.state.beI  ^ this.state.bgc;
        this.state.bfD = this.state.bes^ this.state.bfD;
        this.state.bfD = this.state.ber & ~this.state.bfD;
        this.state.bfR = this.state.bdT | this.state.bfR;
        this.state.bfR = this.state.bet ^ this.state.bfR;
        this.state.bfN = this.state.bfR^ this.state.bfN;
        this.state.bes = this.state.bdL  & ~this.state.bdT;
        this.state.bes = this.state.bfS ^ this.state.bes;
        this.state.bes = this.state.bes & ~this.state.beb;
        this.state.bes = this.state.bfR ^ this.state.bes;
        this.state.bes = this.state.ber  & this.state.bes;
        this.state.beI = this.state.beF & ~this.state.bdT;
        this.state.beI = this.state.bej ^ this.state.beI;
        this.state.beC = this.state.beI  ^ this.state.beC;
        this.state.bfV = this.state.beC  ^ this.state.bfV;
        this.state.beC  = this.state.beF & ~this.state.bdT;
        this.state.bez = this.state.bdT | this.state.bep;
        this.state.bez = this.state.bdL& ~this.state.bez;
        this.state.bez = this.state.bdD | this.state.bez;
        this.state.bfA = this.state.bdT | this.state.bet;
        this.state.bek = this.state.bdT | this.state.beZ;
        this.state.bek = this.state.bgb  ^ this.state.bek;
        this.state.bek = this.state.beb & ~this.state.bek;
        this.state.bek = this.state.bfA  ^ this.state.bek;
        this.state.bes = this.state.bek  ^ this.state.bes;
        // bet has not been written since it was set to bdL | bej. The reads in between, by bgc,
        // bfV, bew, bfR and bfA, all saw that value. It now takes the new bdT by XOR, keeps only
        // the bits set in beb, takes bek in, and then keeps only the bits set in ber.
        this.state.bet = this.state.bet  ^ this.state.bdT;
        this.state.bet = this.state.bet  & this.state.beb;
        // The same bdT | beZ was formed just above for the first bek value. It is formed again
        // here because bek was overwritten, and the XOR with beZ turns it into bdT & ~beZ.
        this.state.bek = this.state.bdT | this.state.beZ;
        this.state.bek = this.state.beZ ^ this.state.bek;
        this.state.bet = this.state.bek ^ this.state.bet;
        this.state.bet = this.state.ber  & this.state.bet;
        this.state.bfA = this.state.bek  & ~this.state.beb;
        this.state.bfA = this.state.bfR  ^ this.state.bfA;
        this.state.bfD = this.state.bfA ^ this.state.bfD;
        this.state.beF = this.state.beF & ~this.state.bdT;
        this.state.beF = this.state.bgb  ^ this.state.beF;
        this.state.bgb = this.state.beb & ~this.state.beF;
        this.state.bgb = this.state.bfM  ^ this.state.bgb;
        this.state.bfM = this.state.bdT | this.state.bej;
        this.state.bfM = this.state.beb & ~this.state.bfM;
        this.state.bfM = this.state.beI  ^ this.state.bfM;
        this.state.bet = this.state.bfM  ^ this.state.bet;
        this.state.bfM = this.state.bdT | this.state.bep;
        this.state.beI = this.state.beb & ~this.state.bdT;
        this.state.beI = this.state.beC  ^ this.state.beI;
        this.state.beI = this.state.ber & ~this.state.beI;
        this.state.beI = this.state.bgb ^ this.state.beI;
        this.state.bgb = this.state.bep  ^ this.state.bdT;
        this.state.bgk = this.state.bgb ^ this.state.bgk;
        this.state.bgk = this.state.bdD | this.state.bgk;
        this.state.beZ = this.state.beZ  ^ this.state.bdT;
        this.state.beZ = this.state.beZ& this.state.beb;
        this.state.beZ = this.state.bek  ^ this.state.beZ;
        this.state.beZ = this.state.ber & ~this.state.beZ;
        this.state.beZ  = this.state.bfN  ^ this.state.beZ;
        this.state.bfN  = this.state.bfS  ^ this.state.bdT;
        this.state.bfN = this.state.beb & ~this.state.bfN;
        this.state.bfN = this.state.beF  ^ this.state.bfN;
        this.state.bfN = this.state.ber  & this.state.bfN;
        this.state.bfS = this.state.bfS& ~this.state.bdT;
        this.state.bfS = this.state.bdL  ^ this.state.bfS;
        this.state.bfS = this.state.beb & ~this.state.bfS;
        this.state.bfN = this.state.bfS  ^ this.state.bfN;
        this.state.bfS = this.state.bep& ~this.state.bdT;
        this.state.bfS = this.state.bdL| this.state.bfS;
        this.state.bfS = this.state.bgb  ^ this.state.bfS;
        this.state.bfS = this.state.bdD | this.state.bfS;
        this.state.beQ = this.state.beR ^ this.state.beQ;
        this.state.bev = this.state.beQ  ^ this.state.bev;
        this.state.bfp = this.state.bev ^ this.state.bfp;
        this.state.bev = this.state.bdq  & this.state.beR;
        this.state.bev = this.state.bfQ  ^ this.state.bev;
        this.state.bfO = this.state.bev ^ this.state.bfO;
        this.state.beJ = this.state.bfO  ^ this.state.beJ;
        // bdX is assigned only here. The block below pairs bdX with bfL, bdl, bfo, bfF, bgo and
        // bfu, using bfx, bdP and bdH as masks, and feeds the results into bea, bdm and bdA.
        this.state.bdX = this.state.beJ  ^ this.state.bdX;
        this.state.beJ = this.state.bfL  & ~this.state.bdX;
        this.state.bfO = this.state.bfL  & ~this.state.bdX;
        this.state.bfO = this.state.bgj  ^ this.state.bfO;
        this.state.bev = this.state.bfx  & this.state.bfO;
        this.state.bfQ = this.state.bfo & ~this.state.bdX;
        this.state.bfQ = this.state.bfx  & this.state.bfQ;
        this.state.beQ = this.state.bfF  & ~this.state.bdX;
        this.state.beQ  = this.state.bgo ^ this.state.beQ;
        this.state.beQ = this.state.bdP & ~this.state.beQ;
        this.state.beF = this.state.bdX | this.state.bdl;
        this.state.beF = this.state.bef^ this.state.beF;
        this.state.beF = this.state.bfx  & this.state.beF;
        this.state.bek = this.state.bdl & ~this.state.bdX;
        this.state.bek = this.state.bef  ^ this.state.bek;
        this.state.beC = this.state.bdl & ~this.state.bdX;
        this.state.beC = this.state.bfL  ^ this.state.beC;
        this.state.beC = this.state.bfx & this.state.beC;
        this.state.bfA  = this.state.bdl& ~this.state.bdX;
        this.state.bfA = this.state.bgj ^ this.state.bfA;
        this.state.beC = this.state.bfA ^ this.state.beC;
        this.state.beC = this.state.bdP  & ~this.state.beC;
        this.state.bfA = this.state.bdX|this.state.bfo;
        this.state.bfR  = this.state.bfx& ~this.state.bfA;
        this.state.bfg  = this.state.bfF ^ this.state.bdX;
        this.state.bfQ = this.state.bfg  ^ this.state.bfQ;
        this.state.bfg  = this.state.bfL& ~this.state.bdX;
        this.state.bfg  = this.state.bdl  ^ this.state.bfg;
        this.state.bfg  = this.state.bfg | this.state.bfx;
        this.state.bfg = this.state.bek ^ this.state.bfg;
        this.state.bfP = this.state.bfu  ^ this.state.bdX;
        this.state.bfP = this.state.bfx& this.state.bfP;
        this.state.bfP = this.state.beJ  ^ this.state.bfP;
        this.state.bfP = this.state.bdP & ~this.state.bfP;
        this.state.bfP = this.state.bfg ^ this.state.bfP;
        this.state.bfg  = this.state.bdX  | this.state.bfu;
        this.state.bfg = this.state.bfx  & this.state.bfg;
        this.state.bfg = this.state.bfO ^ this.state.bfg;
        this.state.beQ = this.state.bfg ^ this.state.beQ;
        this.state.bfg = this.state.bdl& ~this.state.bdX;
        this.state.bfg = this.state.bfu ^ this.state.bfg;
        this.state.bfg = this.state.bfx  & ~this.state.bfg;
        this.state.bfF = this.state.bfF& ~this.state.bdX;
        this.state.bfF = this.state.bfL ^ this.state.bfF;
        this.state.bfL = this.state.bdX | this.state.bdl;
        this.state.bfL = this.state.bfo  ^ this.state.bfL;
        this.state.bfL = this.state.bfL| this.state.bfx;
        this.state.bfL  = this.state.bfA  ^ this.state.bfL;
        this.state.bfL = this.state.bdP  & this.state.bfL;
        this.state.bfL = this.state.bfQ  ^ this.state.bfL;
        this.state.bfL = this.state.bdH  & ~this.state.bfL;
        this.state.bgj = this.state.bdX | this.state.bgj;
        this.state.bgj = this.state.bfo  ^ this.state.bgj;
        this.state.bev = this.state.bgj  ^ this.state.bev;
        this.state.bgj  = this.state.bgo  ^ this.state.bdX;
        this.state.bfQ = this.state.bfx  & this.state.bgj;
        this.state.bfQ = this.state.bek  ^ this.state.bfQ;
        this.state.bek = this.state.bgj  ^ this.state.bfx;
        this.state.beC  = this.state.bek  ^ this.state.beC;
        this.state.bfL = this.state.beC ^ this.state.bfL;
        this.state.bfL = this.state.bfL  ^ this.state.beO;
        this.state.bgj = this.state.bfx& ~this.state.bgj;
        this.state.bgj = this.state.bfF ^ this.state.bgj;
        this.state.bgj = this.state.bdP & this.state.bgj;
        this.state.bgj = this.state.bgo  ^ this.state.bgj;
        this.state.bgj = this.state.bdH  & ~this.state.bgj;
        this.state.bgo = this.state.bdl & ~this.state.bdX;
        this.state.bgo = this.state.bdl  ^ this.state.bgo;
        this.state.bfg = this.state.bgo  ^ this.state.bfg;
        this.state.bfg = this.state.bdP & ~this.state.bfg;
        this.state.bfg  = this.state.bev ^ this.state.bfg;
        this.state.bgj = this.state.bfg  ^ this.state.bgj;
        // bea is assigned only here. Its earlier reads, as an OR term in the beZ, bfL and bfx
        // chains and as a mask on beH, all used its value from entry.
        this.state.bea = this.state.bgj  ^ this.state.bea;
        this.state.bgj = this.state.bdX | this.state.bef;
        this.state.bgj = this.state.bfo  ^ this.state.bgj;
        this.state.beF = this.state.bgj  ^ this.state.beF;
        this.state.beF = this.state.bdP & ~this.state.beF;
        this.state.beF = this.state.bfQ  ^ this.state.beF;
        this.state.beF = this.state.beF  & this.state.bdH;
        this.state.beF = this.state.bfP  ^ this.state.beF;
        // bdm is assigned only here. Every earlier read of bdm in this call saw its value from
        // entry, including the beo block near the top and the beg block.
        this.state.bdm = this.state.beF  ^ this.state.bdm;
        this.state.beF = this.state.bdX| this.state.bdl;
        this.state.bfR = this.state.beF  ^ this.state.bfR;
        this.state.bfu = this.state.bfu& ~this.state.bdX;
        this.state.bfu = this.state.bdP  & this.state.bfu;
        this.state.bfu = this.state.bfR  ^ this.state.bfu;
        this.state.bfu = this.state.bdH& this.state.bfu;
        this.state.bfu = this.state.beQ ^ this.state.bfu;
        this.state.bdA = this.state.bfu  ^ this.state.bdA;
        this.state.beR = this.state.bdG & this.state.beR;
        this.state.beR = this.state.bgh ^ this.state.beR;
        this.state.bff = this.state.beR  ^ this.state.bff;
        this.state.bff  = this.state.bfh | this.state.bff;
        this.state.bff  = this.state.bfp ^ this.state.bff;
        // After bdZ's update, the last steps pair it with bdJ and beh. bfp = bdJ ^ (beh | bdZ |
        // bdJ) reduces to (beh | bdZ) & ~bdJ, beR becomes beh & ~bdZ, and bgh becomes bdZ & ~beh.
        // Example: beh 1000, bdZ 0100 and bdJ 1010 give bff 1110, bfp 0100, beR 1000 and bgh 0100.
        this.state.bdZ = this.state.bff ^ this.state.bdZ;
        this.state.bff = this.state.bdZ | this.state.bdJ;
        this.state.bfp = this.state.beh  | this.state.bff;
        this.state.bfp = this.state.bdJ  ^ this.state.bfp;
        this.state.beR = this.state.beh | this.state.bdZ;
        this.state.beR = this.state.bdZ ^ this.state.beR;
        this.state.bgh = this.state.bdZ& ~this.state.beh;
    }
}

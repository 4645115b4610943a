/*
 * Holds constant data and no behavior: public static final int fields with small values from 0 to
 * 66, and public static final int arrays whose elements are large positive literals falling into a
 * lower band near 16.84 million and an upper band near 2.131 billion. The int fields get their
 * values where they are declared. Each array field is declared without a value and is given one,
 * exactly once, by the static initializer at the end, which runs when the class is first
 * initialized. No field is computed from another and there are no methods, so nothing depends on
 * the order in which other code reads these members.
 */
package app.styles;

/**
 * Marked final, so no subclass can be declared. With no constructor written, Java gives it a
 * public no-argument one, but an instance would carry no state, since every member is static.
 */
public final class StyleIds {
    /**
     * Like every array field here, this one is declared without an initializer, and Java requires
     * the static block to assign it exactly once. Adding an array field without a matching
     * assignment below, or assigning one twice, stops the class from compiling. Reading the field
     * from another class runs that block first.
     */
    public static final int[] STYLEABLE_A;
    public static final int[] STYLEABLE_A4;
    public static final int[] STYLEABLE_A5;
    /**
     * A static final int with a constant initializer is a compile-time constant. Classes that read
     * it get the number copied into their own code when they are compiled, and it may serve as a
     * switch case label. After changing a value here, the classes that use it must be recompiled
     * too, or they keep the old number.
     */
    public static final int ATTR_A0 = 20;
    /**
     * Members ending in 1 form one climbing run. ATTR_LC_m1 through ATTR_LC_z1 take 0 to 13 in
     * letter order, and ATTR_A1 through ATTR_I1 continue from 14 to 22, so ATTR_E1 sits at 14 + 4
     * = 18. Separate short runs restart at 0 elsewhere, for example ATTR_K1 = 0 and ATTR_L1 = 1,
     * and ATTR_LC_f1, ATTR_LC_i1 start further ones.
     */
    public static final int ATTR_A1 = 14;
    /**
     * Among members ending in 2 without the LC prefix, ATTR_A2 = 1 and ATTR_B2 = 2 sit beside the
     * run ATTR_V2, ATTR_W2, ATTR_X2 = 0, 1, 2 and a lone ATTR_Z2 = 0.
     */
    public static final int ATTR_A2 = 1;
    /**
     * The members ending in 3 climb 4, 6, 7, 8, 9 from ATTR_A3 to ATTR_E3, with 5 absent. Other
     * groups restart at 0: ATTR_G3 to ATTR_P3 hold 0 to 9, ATTR_S3 to ATTR_U3 hold 0 to 2, and
     * ATTR_X3, ATTR_Y3 hold 0 and 1.
     */
    public static final int ATTR_A3 = 4;
    /**
     * ATTR_A6 through ATTR_Z6 run without a gap from 3 to 28, one step per letter, so ATTR_M6 is 3
     * + 12 = 15. The ATTR_LC_ members ending in 6 form their own sequences starting again at 0,
     * such as ATTR_LC_h6 = 0 up to ATTR_LC_k6 = 3.
     */
    public static final int ATTR_A6 = 3;
    /**
     * Members ending in 7 make the longest run. ATTR_LC_a7 through ATTR_LC_z7 take 29 to 54, one
     * per letter, and ATTR_A7 and ATTR_B7 carry on at 55 and 56. ATTR_C7 then jumps to 59, leaving
     * 57 and 58 unused, and the run ends at ATTR_J7 = 66, the highest value among these int
     * members. For instance, ATTR_LC_p7 is 29 + 15 = 44.
     */
    public static final int ATTR_A7 = 55;
    public static final int[] STYLEABLE_B;
    public static final int ATTR_B0 = 21;
    public static final int ATTR_B1 = 15;
    public static final int ATTR_B2 = 2;
    public static final int ATTR_B3 = 6;
    /**
     * The members ending in 5 without the LC prefix split into runs that each start at 0: ATTR_B5
     * to ATTR_K5 hold 0 to 9, and ATTR_P5 to ATTR_W5 hold 0 to 7. So ATTR_B5, ATTR_P5 and several
     * others all equal 0, and two of them cannot both label cases in one switch, since Java
     * rejects duplicate case constants.
     */
    public static final int ATTR_B5 = 0;
    public static final int ATTR_B6 = 4;
    public static final int ATTR_B7 = 56;
    public static final int[] STYLEABLE_C;
    public static final int ATTR_C0 = 22;
    public static final int ATTR_C1 = 16;
    public static final int ATTR_C3 = 7;
    public static final int ATTR_C5 = 1;
    public static final int ATTR_C6 = 5;
    public static final int ATTR_C7 = 59;
    public static final int[] STYLEABLE_D;
    public static final int ATTR_D0 = 23;
    public static final int ATTR_D1 = 17;
    public static final int ATTR_D3 = 8;
    public static final int ATTR_D5 = 2;
    public static final int ATTR_D6 = 6;
    public static final int ATTR_D7 = 60;
    public static final int[] STYLEABLE_E;
    public static final int ATTR_E0 = 24;
    public static final int ATTR_E1 = 18;
    public static final int ATTR_E3 = 9;
    /**
     * ATTR_E4 through ATTR_Z4 step from 0 to 21 by letter with no gap; for example, ATTR_Q4 = 0 +
     * 12 = 12. ATTR_LC_ members ending in 4 make shorter runs from 0, such as ATTR_LC_m4 to
     * ATTR_LC_q4 at 0 to 4.
     */
    public static final int ATTR_E4 = 0;
    public static final int ATTR_E5 = 3;
    public static final int ATTR_E6 = 7;
    public static final int ATTR_E7 = 61;
    public static final int[] STYLEABLE_F;
    public static final int ATTR_F0 = 25;
    public static final int ATTR_F1 = 19;
    public static final int ATTR_F4 = 1;
    public static final int ATTR_F5 = 4;
    public static final int ATTR_F6 = 8;
    public static final int ATTR_F7 = 62;
    public static final int[] STYLEABLE_G;
    public static final int ATTR_G0 = 26;
    public static final int ATTR_G1 = 20;
    public static final int ATTR_G3 = 0;
    public static final int ATTR_G4 = 2;
    public static final int ATTR_G5 = 5;
    public static final int ATTR_G6 = 9;
    public static final int ATTR_G7 = 63;
    public static final int[] STYLEABLE_H;
    public static final int ATTR_H0 = 27;
    public static final int ATTR_H1 = 21;
    public static final int ATTR_H3 = 1;
    public static final int ATTR_H4 = 3;
    public static final int ATTR_H5 = 6;
    public static final int ATTR_H6 = 10;
    public static final int ATTR_H7 = 64;
    /**
     * Members with no digit run from ATTR_I = 0 to ATTR_Z = 17, one per letter. ATTR_LC_l to
     * ATTR_LC_s repeat the pattern from 0 to 7, and ATTR_LC_v to ATTR_LC_x go from 0 to 2.
     */
    public static final int ATTR_I = 0;
    public static final int ATTR_I0 = 28;
    public static final int ATTR_I1 = 22;
    public static final int ATTR_I3 = 2;
    public static final int ATTR_I4 = 4;
    public static final int ATTR_I5 = 7;
    public static final int ATTR_I6 = 11;
    public static final int ATTR_I7 = 65;
    public static final int ATTR_J = 1;
    public static final int ATTR_J0 = 29;
    public static final int ATTR_J3 = 3;
    public static final int ATTR_J4 = 5;
    public static final int ATTR_J5 = 8;
    public static final int ATTR_J6 = 12;
    public static final int ATTR_J7 = 66;
    public static final int ATTR_K = 2;
    public static final int ATTR_K0 = 30;
    public static final int ATTR_K1 = 0;
    public static final int ATTR_K3 = 4;
    public static final int ATTR_K4 = 6;
    public static final int ATTR_K5 = 9;
    public static final int ATTR_K6 = 13;
    public static final int ATTR_L = 3;
    public static final int ATTR_L0 = 31;
    public static final int ATTR_L1 = 1;
    public static final int ATTR_L3 = 5;
    public static final int ATTR_L4 = 7;
    public static final int ATTR_L6 = 14;
    public static final int ATTR_L7 = 0;
    public static final int ATTR_M = 4;
    public static final int ATTR_M0 = 32;
    public static final int ATTR_M3 = 6;
    public static final int ATTR_M4 = 8;
    public static final int ATTR_M6 = 15;
    public static final int ATTR_M7 = 1;
    public static final int ATTR_N = 5;
    public static final int ATTR_N0 = 33;
    public static final int ATTR_N3 = 7;
    public static final int ATTR_N4 = 9;
    public static final int ATTR_N6 = 16;
    public static final int ATTR_N7 = 2;
    public static final int ATTR_O = 6;
    public static final int ATTR_O0 = 34;
    public static final int ATTR_O3 = 8;
    public static final int ATTR_O4 = 10;
    public static final int ATTR_O6 = 17;
    public static final int ATTR_P = 7;
    public static final int ATTR_P0 = 35;
    public static final int ATTR_P3 = 9;
    public static final int ATTR_P4 = 11;
    public static final int ATTR_P5 = 0;
    public static final int ATTR_P6 = 18;
    public static final int ATTR_Q = 8;
    public static final int ATTR_Q0 = 36;
    public static final int ATTR_Q4 = 12;
    public static final int ATTR_Q5 = 1;
    public static final int ATTR_Q6 = 19;
    public static final int ATTR_R = 9;
    public static final int ATTR_R0 = 37;
    public static final int ATTR_R4 = 13;
    public static final int ATTR_R5 = 2;
    public static final int ATTR_R6 = 20;
    public static final int ATTR_S = 10;
    /**
     * The run of members ending in 0 climbs by one from ATTR_A0 = 20 to ATTR_R0 = 37, then skips
     * 38 here and goes on to ATTR_U0 = 41.
     */
    public static final int ATTR_S0 = 39;
    public static final int ATTR_S3 = 0;
    public static final int ATTR_S4 = 14;
    public static final int ATTR_S5 = 3;
    public static final int ATTR_S6 = 21;
    public static final int ATTR_T = 11;
    public static final int ATTR_T0 = 40;
    public static final int ATTR_T3 = 1;
    public static final int ATTR_T4 = 15;
    public static final int ATTR_T5 = 4;
    public static final int ATTR_T6 = 22;
    public static final int ATTR_U = 12;
    public static final int ATTR_U0 = 41;
    public static final int ATTR_U3 = 2;
    public static final int ATTR_U4 = 16;
    public static final int ATTR_U5 = 5;
    public static final int ATTR_U6 = 23;
    public static final int ATTR_V = 13;
    public static final int ATTR_V2 = 0;
    public static final int ATTR_V4 = 17;
    public static final int ATTR_V5 = 6;
    public static final int ATTR_V6 = 24;
    public static final int ATTR_W = 14;
    /**
     * ATTR_W0 through ATTR_Z0 start a separate run at 0 and reach 3, so ATTR_W0 shares the value 0
     * with many other members.
     */
    public static final int ATTR_W0 = 0;
    public static final int ATTR_W2 = 1;
    public static final int ATTR_W4 = 18;
    public static final int ATTR_W5 = 7;
    public static final int ATTR_W6 = 25;
    public static final int ATTR_X = 15;
    public static final int ATTR_X0 = 1;
    public static final int ATTR_X2 = 2;
    public static final int ATTR_X3 = 0;
    public static final int ATTR_X4 = 19;
    public static final int ATTR_X6 = 26;
    public static final int ATTR_Y = 16;
    public static final int ATTR_Y0 = 2;
    public static final int ATTR_Y3 = 1;
    public static final int ATTR_Y4 = 20;
    public static final int ATTR_Y6 = 27;
    public static final int ATTR_Z = 17;
    public static final int ATTR_Z0 = 3;
    /**
     * ATTR_Z1 and ATTR_Z2 both equal 0. Because of equal values such as these, or ATTR_LC_p2 and
     * ATTR_LC_p7 both at 44, a value alone cannot tell which member it came from.
     */
    public static final int ATTR_Z1 = 0;
    public static final int ATTR_Z2 = 0;
    public static final int ATTR_Z4 = 21;
    public static final int ATTR_Z6 = 28;
    /**
     * ATTR_LC_a0 to ATTR_LC_c0 hold 18, 19 and 20, which overlap ATTR_LC_y0 = 18, ATTR_LC_z0 = 19
     * and ATTR_A0 = 20.
     */
    public static final int ATTR_LC_a0 = 18;
    public static final int[] STYLEABLE_LC_a;
    public static final int ATTR_LC_a1 = 4;
    public static final int ATTR_LC_a2 = 1;
    public static final int ATTR_LC_a3 = 1;
    public static final int ATTR_LC_a4 = 0;
    public static final int ATTR_LC_a5 = 22;
    public static final int ATTR_LC_a7 = 29;
    public static final int ATTR_LC_b0 = 19;
    public static final int[] STYLEABLE_LC_b;
    public static final int ATTR_LC_b1 = 5;
    public static final int ATTR_LC_b3 = 2;
    public static final int ATTR_LC_b4 = 1;
    public static final int ATTR_LC_b5 = 23;
    public static final int ATTR_LC_b7 = 30;
    public static final int ATTR_LC_c0 = 20;
    public static final int[] STYLEABLE_LC_c;
    public static final int ATTR_LC_c1 = 6;
    public static final int ATTR_LC_c2 = 0;
    public static final int ATTR_LC_c3 = 3;
    public static final int ATTR_LC_c5 = 24;
    public static final int ATTR_LC_c7 = 31;
    public static final int[] STYLEABLE_LC_d;
    public static final int ATTR_LC_d2 = 1;
    public static final int ATTR_LC_d3 = 4;
    public static final int ATTR_LC_d4 = 0;
    public static final int ATTR_LC_d5 = 25;
    public static final int ATTR_LC_d7 = 32;
    public static final int ATTR_LC_e2 = 2;
    public static final int ATTR_LC_e3 = 5;
    public static final int ATTR_LC_e4 = 1;
    public static final int ATTR_LC_e5 = 26;
    public static final int ATTR_LC_e7 = 33;
    public static final int ATTR_LC_f1 = 0;
    public static final int ATTR_LC_f2 = 3;
    public static final int ATTR_LC_f3 = 6;
    public static final int ATTR_LC_f4 = 2;
    public static final int ATTR_LC_f5 = 27;
    public static final int ATTR_LC_f7 = 34;
    /**
     * ATTR_LC_g0 through ATTR_LC_z0 step from 0 to 19 by letter, so ATTR_LC_q0 is 0 + 10 = 10.
     */
    public static final int ATTR_LC_g0 = 0;
    public static final int ATTR_LC_g1 = 1;
    public static final int ATTR_LC_g2 = 4;
    public static final int ATTR_LC_g3 = 7;
    /**
     * Members ending in 5 with the LC prefix run from ATTR_LC_a5 = 22 to ATTR_LC_f5 = 27. They
     * jump to 30 here, leaving 28 and 29 unused, and continue to ATTR_LC_k5 = 34.
     */
    public static final int ATTR_LC_g5 = 30;
    public static final int ATTR_LC_g7 = 35;
    public static final int ATTR_LC_h0 = 1;
    public static final int ATTR_LC_h2 = 5;
    public static final int ATTR_LC_h3 = 8;
    public static final int ATTR_LC_h4 = 0;
    public static final int ATTR_LC_h5 = 31;
    public static final int ATTR_LC_h6 = 0;
    public static final int ATTR_LC_h7 = 36;
    public static final int ATTR_LC_i0 = 2;
    public static final int ATTR_LC_i1 = 0;
    public static final int ATTR_LC_i2 = 6;
    public static final int ATTR_LC_i3 = 9;
    public static final int ATTR_LC_i4 = 1;
    public static final int ATTR_LC_i5 = 32;
    public static final int ATTR_LC_i6 = 1;
    public static final int ATTR_LC_i7 = 37;
    public static final int ATTR_LC_j0 = 3;
    public static final int ATTR_LC_j1 = 1;
    public static final int ATTR_LC_j2 = 7;
    public static final int ATTR_LC_j3 = 10;
    public static final int ATTR_LC_j4 = 2;
    public static final int ATTR_LC_j5 = 33;
    public static final int ATTR_LC_j6 = 2;
    public static final int ATTR_LC_j7 = 38;
    public static final int ATTR_LC_k0 = 4;
    public static final int ATTR_LC_k1 = 2;
    /**
     * ATTR_LC_c2 through ATTR_LC_j2 run 0 to 7, then this member jumps to 37. The run goes on to
     * ATTR_LC_o2 = 41, resumes at 44 after skipping 42 and 43, and ends with ATTR_LC_q2 = 45.
     */
    public static final int ATTR_LC_k2 = 37;
    public static final int ATTR_LC_k3 = 11;
    public static final int ATTR_LC_k5 = 34;
    public static final int ATTR_LC_k6 = 3;
    public static final int ATTR_LC_k7 = 39;
    public static final int ATTR_LC_l = 0;
    public static final int ATTR_LC_l0 = 5;
    public static final int ATTR_LC_l2 = 38;
    public static final int ATTR_LC_l3 = 12;
    /**
     * The ATTR_LC_ members ending in 6 go 0 to 3 from ATTR_LC_h6 to ATTR_LC_k6, skip 4 here, and
     * continue 5 to 10 up to ATTR_LC_q6. ATTR_LC_r6, ATTR_LC_s6 and ATTR_LC_t6 then take 12, 17
     * and 19, and ATTR_LC_v6 and ATTR_LC_x6 restart at 0.
     */
    public static final int ATTR_LC_l6 = 5;
    public static final int ATTR_LC_l7 = 40;
    public static final int ATTR_LC_m = 1;
    public static final int ATTR_LC_m0 = 6;
    public static final int ATTR_LC_m1 = 0;
    public static final int ATTR_LC_m2 = 39;
    public static final int ATTR_LC_m3 = 13;
    public static final int ATTR_LC_m4 = 0;
    public static final int ATTR_LC_m6 = 6;
    public static final int ATTR_LC_m7 = 41;
    public static final int ATTR_LC_n = 2;
    public static final int ATTR_LC_n0 = 7;
    public static final int ATTR_LC_n1 = 1;
    public static final int ATTR_LC_n2 = 40;
    public static final int ATTR_LC_n3 = 14;
    public static final int ATTR_LC_n4 = 1;
    public static final int ATTR_LC_n6 = 7;
    public static final int ATTR_LC_n7 = 42;
    public static final int ATTR_LC_o = 3;
    public static final int ATTR_LC_o0 = 8;
    public static final int ATTR_LC_o1 = 2;
    public static final int ATTR_LC_o2 = 41;
    public static final int ATTR_LC_o3 = 15;
    public static final int ATTR_LC_o4 = 2;
    public static final int ATTR_LC_o6 = 8;
    public static final int ATTR_LC_o7 = 43;
    public static final int ATTR_LC_p = 4;
    public static final int ATTR_LC_p0 = 9;
    public static final int ATTR_LC_p1 = 3;
    public static final int ATTR_LC_p2 = 44;
    public static final int ATTR_LC_p3 = 16;
    public static final int ATTR_LC_p4 = 3;
    public static final int ATTR_LC_p6 = 9;
    public static final int ATTR_LC_p7 = 44;
    public static final int ATTR_LC_q = 5;
    public static final int ATTR_LC_q0 = 10;
    public static final int ATTR_LC_q1 = 4;
    public static final int ATTR_LC_q2 = 45;
    /**
     * ATTR_LC_a3 through ATTR_LC_p3 run 1 to 16. This member skips 17 and 18, and ATTR_LC_r3
     * follows at 20; later, ATTR_LC_t3 restarts the count at 0.
     */
    public static final int ATTR_LC_q3 = 19;
    public static final int ATTR_LC_q4 = 4;
    public static final int ATTR_LC_q6 = 10;
    public static final int ATTR_LC_q7 = 45;
    public static final int ATTR_LC_r = 6;
    public static final int ATTR_LC_r0 = 11;
    public static final int ATTR_LC_r1 = 5;
    public static final int ATTR_LC_r3 = 20;
    public static final int ATTR_LC_r5 = 0;
    public static final int ATTR_LC_r6 = 12;
    public static final int ATTR_LC_r7 = 46;
    public static final int ATTR_LC_s = 7;
    public static final int ATTR_LC_s0 = 12;
    public static final int ATTR_LC_s1 = 6;
    public static final int ATTR_LC_s2 = 0;
    public static final int ATTR_LC_s6 = 17;
    public static final int ATTR_LC_s7 = 47;
    public static final int ATTR_LC_t0 = 13;
    public static final int[] STYLEABLE_LC_t;
    public static final int ATTR_LC_t1 = 7;
    public static final int ATTR_LC_t3 = 0;
    public static final int ATTR_LC_t6 = 19;
    public static final int ATTR_LC_t7 = 48;
    public static final int ATTR_LC_u0 = 14;
    public static final int[] STYLEABLE_LC_u;
    public static final int ATTR_LC_u1 = 8;
    public static final int ATTR_LC_u2 = 0;
    public static final int ATTR_LC_u3 = 1;
    public static final int ATTR_LC_u7 = 49;
    public static final int ATTR_LC_v = 0;
    public static final int ATTR_LC_v0 = 15;
    public static final int ATTR_LC_v1 = 9;
    public static final int ATTR_LC_v2 = 1;
    public static final int ATTR_LC_v3 = 2;
    public static final int ATTR_LC_v6 = 0;
    public static final int ATTR_LC_v7 = 50;
    public static final int ATTR_LC_w = 1;
    public static final int ATTR_LC_w0 = 16;
    public static final int ATTR_LC_w1 = 10;
    public static final int ATTR_LC_w5 = 0;
    public static final int ATTR_LC_w7 = 51;
    public static final int ATTR_LC_x = 2;
    public static final int ATTR_LC_x0 = 17;
    public static final int ATTR_LC_x1 = 11;
    public static final int ATTR_LC_x3 = 1;
    public static final int ATTR_LC_x6 = 0;
    public static final int ATTR_LC_x7 = 52;
    public static final int ATTR_LC_y0 = 18;
    public static final int[] STYLEABLE_LC_y;
    public static final int ATTR_LC_y1 = 12;
    public static final int ATTR_LC_y3 = 2;
    public static final int ATTR_LC_y5 = 0;
    public static final int ATTR_LC_y6 = 1;
    public static final int ATTR_LC_y7 = 53;
    public static final int ATTR_LC_z0 = 19;
    public static final int[] STYLEABLE_LC_z;
    public static final int ATTR_LC_z1 = 13;
    public static final int ATTR_LC_z2 = 0;
    public static final int ATTR_LC_z3 = 3;
    public static final int ATTR_LC_z6 = 2;
    public static final int ATTR_LC_z7 = 54;
    /**
     * From here on, the array fields are declared with no int members between them. Declaration
     * order has no bearing on their contents, which come only from the assignments in the static
     * block.
     */
    public static final int[] STYLEABLE_B4;
    public static final int[] STYLEABLE_C2;
    public static final int[] STYLEABLE_C4;
    public static final int[] STYLEABLE_D2;
    public static final int[] STYLEABLE_D4;
    public static final int[] STYLEABLE_E2;
    public static final int[] STYLEABLE_F2;
    public static final int[] STYLEABLE_F3;
    public static final int[] STYLEABLE_G2;
    public static final int[] STYLEABLE_H2;
    public static final int[] STYLEABLE_I2;
    public static final int[] STYLEABLE_J1;
    public static final int[] STYLEABLE_J2;
    public static final int[] STYLEABLE_K2;
    public static final int[] STYLEABLE_K7;
    public static final int[] STYLEABLE_L2;
    public static final int[] STYLEABLE_L5;
    public static final int[] STYLEABLE_M1;
    public static final int[] STYLEABLE_M2;
    public static final int[] STYLEABLE_M5;
    public static final int[] STYLEABLE_N1;
    public static final int[] STYLEABLE_N2;
    public static final int[] STYLEABLE_N5;
    public static final int[] STYLEABLE_O1;
    public static final int[] STYLEABLE_O2;
    public static final int[] STYLEABLE_O5;
    public static final int[] STYLEABLE_O7;
    public static final int[] STYLEABLE_P1;
    public static final int[] STYLEABLE_P2;
    public static final int[] STYLEABLE_P7;
    public static final int[] STYLEABLE_Q1;
    public static final int[] STYLEABLE_Q2;
    public static final int[] STYLEABLE_Q3;
    public static final int[] STYLEABLE_Q7;
    public static final int[] STYLEABLE_R1;
    public static final int[] STYLEABLE_R2;
    public static final int[] STYLEABLE_R3;
    public static final int[] STYLEABLE_R7;
    public static final int[] STYLEABLE_S1;
    public static final int[] STYLEABLE_S2;
    public static final int[] STYLEABLE_S7;
    public static final int[] STYLEABLE_T1;
    public static final int[] STYLEABLE_T2;
    public static final int[] STYLEABLE_T7;
    public static final int[] STYLEABLE_U1;
    public static final int[] STYLEABLE_U2;
    public static final int[] STYLEABLE_U7;
    public static final int[] STYLEABLE_V0;
    public static final int[] STYLEABLE_V1;
    public static final int[] STYLEABLE_V3;
    public static final int[] STYLEABLE_V7;
    public static final int[] STYLEABLE_W1;
    public static final int[] STYLEABLE_W3;
    public static final int[] STYLEABLE_W7;
    public static final int[] STYLEABLE_X1;
    public static final int[] STYLEABLE_X5;
    public static final int[] STYLEABLE_Y1;
    public static final int[] STYLEABLE_Y2;
    public static final int[] STYLEABLE_Y5;
    public static final int[] STYLEABLE_Z3;
    public static final int[] STYLEABLE_Z5;
    public static final int[] STYLEABLE_LC_e;
    public static final int[] STYLEABLE_LC_f;
    public static final int[] STYLEABLE_LC_g;
    public static final int[] STYLEABLE_LC_h;
    public static final int[] STYLEABLE_LC_i;
    public static final int[] STYLEABLE_LC_j;
    public static final int[] STYLEABLE_LC_k;
    public static final int[] STYLEABLE_LC_d0;
    public static final int[] STYLEABLE_LC_e0;
    public static final int[] STYLEABLE_LC_f0;
    public static final int[] STYLEABLE_LC_d1;
    public static final int[] STYLEABLE_LC_e1;
    public static final int[] STYLEABLE_LC_h1;
    public static final int[] STYLEABLE_LC_l1;
    public static final int[] STYLEABLE_LC_b2;
    public static final int[] STYLEABLE_LC_r2;
    public static final int[] STYLEABLE_LC_t2;
    public static final int[] STYLEABLE_LC_w2;
    public static final int[] STYLEABLE_LC_x2;
    public static final int[] STYLEABLE_LC_y2;
    public static final int[] STYLEABLE_LC_s3;
    public static final int[] STYLEABLE_LC_w3;
    public static final int[] STYLEABLE_LC_c4;
    public static final int[] STYLEABLE_LC_g4;
    public static final int[] STYLEABLE_LC_k4;
    public static final int[] STYLEABLE_LC_l4;
    public static final int[] STYLEABLE_LC_r4;
    public static final int[] STYLEABLE_LC_s4;
    public static final int[] STYLEABLE_LC_t4;
    public static final int[] STYLEABLE_LC_u4;
    public static final int[] STYLEABLE_LC_v4;
    public static final int[] STYLEABLE_LC_w4;
    public static final int[] STYLEABLE_LC_x4;
    public static final int[] STYLEABLE_LC_y4;
    public static final int[] STYLEABLE_LC_z4;
    public static final int[] STYLEABLE_LC_l5;
    public static final int[] STYLEABLE_LC_m5;
    public static final int[] STYLEABLE_LC_n5;
    public static final int[] STYLEABLE_LC_o5;
    public static final int[] STYLEABLE_LC_p5;
    public static final int[] STYLEABLE_LC_q5;
    public static final int[] STYLEABLE_LC_s5;
    public static final int[] STYLEABLE_LC_t5;
    public static final int[] STYLEABLE_LC_u5;
    public static final int[] STYLEABLE_LC_v5;
    public static final int[] STYLEABLE_LC_x5;
    public static final int[] STYLEABLE_LC_z5;
    public static final int[] STYLEABLE_LC_a6;
    public static final int[] STYLEABLE_LC_b6;
    public static final int[] STYLEABLE_LC_c6;
    public static final int[] STYLEABLE_LC_d6;
    public static final int[] STYLEABLE_LC_e6;
    public static final int[] STYLEABLE_LC_f6;
    public static final int[] STYLEABLE_LC_g6;
    public static final int[] STYLEABLE_LC_u6;
    public static final int[] STYLEABLE_LC_w6;

    static {
        // The block runs once, when the class is initialized, and assigns the arrays in an order
        // that differs from their declarations; since no assignment reads another field, that
        // order makes no difference. This array holds 29 elements, all from the upper band and in
        // ascending order.
        STYLEABLE_LC_a = new int[]{2130968658, 2130968665, 2130968666, 2130968888, 2130968889, 2130968890, 2130968891, 2130968892, 2130968893, 2130969015, 2130969080, 2130969081, 2130969144, 2130969317, 2130969324, 2130969330, 2130969331, 2130969347, 2130969367, 2130969396, 2130969525, 2130969700, 2130969765, 2130969791, 2130969792, 2130970016, 2130970020, 2130970166, 2130970179};
        STYLEABLE_LC_b = new int[]{16842931};
        STYLEABLE_LC_c = new int[]{16843071};
        // Length 0: a loop over it runs no times, and reading any position throws
        // ArrayIndexOutOfBoundsException. It is still an array object, not null, so reading its
        // length returns 0 without error.
        STYLEABLE_LC_d = new int[0];
        STYLEABLE_LC_e = new int[]{2130968658, 2130968665, 2130968825, 2130969317, 2130970020, 2130970179};
        STYLEABLE_LC_f = new int[]{2130969198, 2130969373};
        STYLEABLE_LC_g = new int[]{16842994, 2130968734, 2130968735, 2130969514, 2130969515, 2130969696, 2130969923, 2130969927};
        // Holds the same six values, in the same order, as STYLEABLE_Z5 further down. Each new
        // int[] expression creates its own array, so the two fields refer to different objects: ==
        // between them is false, while java.util.Arrays.equals returns true.
        STYLEABLE_LC_h = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        STYLEABLE_LC_i = new int[]{16842960, 16843161};
        STYLEABLE_LC_j = new int[]{16843161, 16843849, 16843850, 16843851};
        STYLEABLE_LC_k = new int[]{16842964, 16843919, 16844096, 2130969144, 2130969199, 2130969502, 2130969503, 2130970004};
        // Four values around 2130970000 that skip that number itself, going from 2130969999
        // straight to 2130970001; 2130970000 appears in STYLEABLE_Q3.
        STYLEABLE_LC_t = new int[]{2130969998, 2130969999, 2130970001, 2130970002};
        STYLEABLE_LC_u = new int[]{2130969498, 2130969499, 2130969500};
        STYLEABLE_LC_y = new int[]{16843033, 2130969989, 2130970164, 2130970165};
        STYLEABLE_LC_z = new int[]{16843074, 2130970160, 2130970161, 2130970162};
        // Seven elements, all in the lower band and in ascending order. Its first value, 16842804,
        // also opens STYLEABLE_B, STYLEABLE_LC_f0, STYLEABLE_LC_g4, STYLEABLE_K7 and STYLEABLE_P7.
        STYLEABLE_A = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
        // Twenty-two elements: one lower-band value first, then 21 upper-band values in ascending
        // order. The values 2130969122 to 2130969130 all appear except 2130969126, which sits in
        // STYLEABLE_V1.
        STYLEABLE_B = new int[]{16842804, 2130968650, 2130968651, 2130968652, 2130968653, 2130968654, 2130969122, 2130969123, 2130969124, 2130969125, 2130969127, 2130969128, 2130969129, 2130969130, 2130969148, 2130969263, 2130969295, 2130969304, 2130969427, 2130969507, 2130970077, 2130970133};
        // Well over a hundred elements: two lower-band values, then a long ascending upper-band
        // list with several unbroken stretches, such as 2130968579 to 2130968591 and 2130970268 to
        // 2130970277. 2130968592 is absent from that first stretch and appears in STYLEABLE_LC_s4.
        STYLEABLE_C = new int[]{16842839, 16842926, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968611, 2130968615, 2130968620, 2130968621, 2130968622, 2130968623, 2130968649, 2130968702, 2130968727, 2130968728, 2130968729, 2130968730, 2130968731, 2130968737, 2130968738, 2130968773, 2130968783, 2130968838, 2130968839, 2130968840, 2130968842, 2130968843, 2130968844, 2130968845, 2130968862, 2130968864, 2130968875, 2130968903, 2130969071, 2130969076, 2130969077, 2130969083, 2130969088, 2130969135, 2130969136, 2130969140, 2130969141, 2130969143, 2130969330, 2130969361, 2130969510, 2130969511, 2130969512, 2130969513, 2130969516, 2130969517, 2130969518, 2130969519, 2130969520, 2130969521, 2130969522, 2130969523, 2130969524, 2130969735, 2130969736, 2130969737, 2130969764, 2130969766, 2130969805, 2130969807, 2130969808, 2130969809, 2130969892, 2130969899, 2130969901, 2130969902, 2130969960, 2130969961, 2130970040, 2130970100, 2130970102, 2130970103, 2130970104, 2130970106, 2130970107, 2130970108, 2130970109, 2130970121, 2130970122, 2130970181, 2130970182, 2130970184, 2130970185, 2130970252, 2130970268, 2130970269, 2130970270, 2130970271, 2130970272, 2130970273, 2130970274, 2130970275, 2130970276, 2130970277};
        // Twelve upper-band values in ascending order, with none from the lower band.
        STYLEABLE_D = new int[]{2130968659, 2130968669, 2130968670, 2130968672, 2130968673, 2130968674, 2130969332, 2130969333, 2130969588, 2130969710, 2130970250, 2130970251};
        STYLEABLE_E = new int[]{16843065, 2130969322, 2130969368, 2130969657, 2130969913, 2130969915, 2130970223, 2130970226, 2130970228};
        STYLEABLE_F = new int[]{2130968667, 2130969144, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969325, 2130969699, 2130969728, 2130969730, 2130969731};
        STYLEABLE_G = new int[]{16843072, 2130969390};
        // Twenty-two elements in ascending order: three lower-band values, then nineteen
        // upper-band ones. Seven of them, 2130969544 to 2130969546 and 2130969728, 2130969730,
        // 2130969731, 2130969734, make up all of STYLEABLE_H2 in the same order. Its last two,
        // 2130969906 and 2130969909, form the whole of STYLEABLE_Z3.
        STYLEABLE_H = new int[]{16843039, 16843040, 16843840, 2130968667, 2130968681, 2130968682, 2130968683, 2130968684, 2130968685, 2130968687, 2130968688, 2130968689, 2130969311, 2130969544, 2130969545, 2130969546, 2130969728, 2130969730, 2130969731, 2130969734, 2130969906, 2130969909};
        STYLEABLE_LC_d0 = new int[]{2130968627};
        STYLEABLE_LC_e0 = new int[]{16843071, 16843072, 2130968741, 2130968742, 2130968743, 2130968745, 2130968746, 2130968747, 2130968894, 2130968895, 2130968897, 2130968898, 2130968900};
        // Seven lower-band values, then an ascending upper-band list. Like STYLEABLE_H,
        // STYLEABLE_LC_b2, STYLEABLE_Y2, STYLEABLE_Q3, STYLEABLE_L5, STYLEABLE_D4 and
        // STYLEABLE_LC_w6, it contains the pair 2130969906, 2130969909 side by side.
        STYLEABLE_LC_f0 = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968776, 2130968777, 2130968781, 2130968782, 2130968784, 2130968785, 2130968786, 2130968788, 2130968789, 2130968790, 2130968791, 2130968792, 2130968793, 2130968794, 2130968799, 2130968800, 2130968801, 2130968803, 2130968818, 2130968819, 2130968820, 2130968821, 2130968822, 2130968823, 2130968824, 2130969159, 2130969323, 2130969348, 2130969353, 2130969851, 2130969906, 2130969909, 2130969919, 2130970123, 2130970141};
        STYLEABLE_V0 = new int[]{2130968775, 2130968795, 2130968796, 2130968797, 2130969903, 2130969928, 2130969930};
        STYLEABLE_LC_d1 = new int[]{2130969369, 2130969371, 2130969372};
        STYLEABLE_LC_e1 = new int[]{2130968814, 2130968817};
        STYLEABLE_LC_h1 = new int[]{2130968815, 2130969575, 2130969904};
        STYLEABLE_LC_l1 = new int[]{2130968829, 2130968830, 2130968831, 2130968901, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969217, 2130969306, 2130969591, 2130969887, 2130969889, 2130970005, 2130970166, 2130970168, 2130970169, 2130970176, 2130970180};
        // Two adjacent values, 2130969436 and 2130969437, which fall just before 2130969438, where
        // the long stretch shared by STYLEABLE_O1, STYLEABLE_P1, STYLEABLE_R1 and STYLEABLE_N2
        // begins.
        STYLEABLE_J1 = new int[]{2130969436, 2130969437};
        STYLEABLE_M1 = new int[]{16843173, 16843551, 16844359, 2130968628, 2130969419};
        STYLEABLE_N1 = new int[]{16843015, 2130968732, 2130968739, 2130968740};
        // This array, STYLEABLE_P1, STYLEABLE_R1 and STYLEABLE_N2 each hold most values from
        // 2130969438 to 2130969493. None of the four holds 2130969484, and each goes from
        // 2130969493 straight to 2130969496, skipping 2130969494 and 2130969495; those three
        // values appear in STYLEABLE_T1. Within that stretch, R1 also lacks 2130969456 and
        // 2130969479, and N2 lacks 2130969472.
        STYLEABLE_O1 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968634, 2130968635, 2130968676, 2130968677, 2130968678, 2130968768, 2130968883, 2130968884, 2130969121, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969286, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969313, 2130969438, 2130969439, 2130969440, 2130969441, 2130969442, 2130969443, 2130969444, 2130969445, 2130969446, 2130969447, 2130969448, 2130969449, 2130969450, 2130969451, 2130969452, 2130969453, 2130969454, 2130969455, 2130969456, 2130969457, 2130969458, 2130969459, 2130969460, 2130969461, 2130969462, 2130969463, 2130969464, 2130969465, 2130969466, 2130969467, 2130969468, 2130969469, 2130969470, 2130969471, 2130969472, 2130969473, 2130969474, 2130969475, 2130969476, 2130969477, 2130969478, 2130969479, 2130969480, 2130969481, 2130969482, 2130969483, 2130969485, 2130969486, 2130969487, 2130969488, 2130969489, 2130969490, 2130969491, 2130969492, 2130969493, 2130969496, 2130969501, 2130969690, 2130969691, 2130969743, 2130969755, 2130969762, 2130969799, 2130969800, 2130969801, 2130970231, 2130970233, 2130970235, 2130970257};
        STYLEABLE_P1 = new int[]{16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968676, 2130968677, 2130968678, 2130968768, 2130968807, 2130968808, 2130968809, 2130968810, 2130968811, 2130968880, 2130968883, 2130968884, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969286, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969313, 2130969430, 2130969438, 2130969439, 2130969440, 2130969441, 2130969442, 2130969443, 2130969444, 2130969445, 2130969446, 2130969447, 2130969448, 2130969449, 2130969450, 2130969451, 2130969452, 2130969453, 2130969454, 2130969455, 2130969456, 2130969457, 2130969458, 2130969459, 2130969460, 2130969461, 2130969462, 2130969463, 2130969464, 2130969465, 2130969466, 2130969467, 2130969468, 2130969469, 2130969470, 2130969471, 2130969472, 2130969473, 2130969474, 2130969475, 2130969476, 2130969477, 2130969478, 2130969479, 2130969480, 2130969481, 2130969482, 2130969483, 2130969485, 2130969486, 2130969487, 2130969488, 2130969489, 2130969490, 2130969491, 2130969492, 2130969493, 2130969496, 2130969497, 2130969501};
        STYLEABLE_Q1 = new int[]{2130968886, 2130969761};
        STYLEABLE_R1 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968634, 2130968635, 2130968676, 2130968677, 2130968678, 2130968768, 2130968879, 2130968883, 2130968884, 2130969032, 2130969121, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969286, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969313, 2130969438, 2130969439, 2130969440, 2130969441, 2130969442, 2130969443, 2130969444, 2130969445, 2130969446, 2130969447, 2130969448, 2130969449, 2130969450, 2130969451, 2130969452, 2130969453, 2130969454, 2130969455, 2130969457, 2130969458, 2130969459, 2130969460, 2130969461, 2130969462, 2130969463, 2130969464, 2130969465, 2130969466, 2130969467, 2130969468, 2130969469, 2130969470, 2130969471, 2130969472, 2130969473, 2130969474, 2130969475, 2130969476, 2130969477, 2130969478, 2130969480, 2130969481, 2130969482, 2130969483, 2130969485, 2130969486, 2130969487, 2130969488, 2130969489, 2130969490, 2130969491, 2130969492, 2130969493, 2130969496, 2130969501, 2130969690, 2130969691, 2130969743, 2130969755, 2130969762, 2130969801, 2130970233, 2130970235};
        STYLEABLE_S1 = new int[]{2130969418, 2130970003};
        STYLEABLE_T1 = new int[]{16842931, 2130969433, 2130969434, 2130969435, 2130969484, 2130969494, 2130969495};
        STYLEABLE_U1 = new int[]{2130968647, 2130969009, 2130969010, 2130969011, 2130969012, 2130969013, 2130969014, 2130969016, 2130969017, 2130969018, 2130969653};
        STYLEABLE_V1 = new int[]{2130968645, 2130968646, 2130968675, 2130968837, 2130969126, 2130969310, 2130969959, 2130970148};
        // A single element, 2130969144, which also occurs in STYLEABLE_LC_a, STYLEABLE_F,
        // STYLEABLE_LC_k, STYLEABLE_X1, STYLEABLE_LC_b2, STYLEABLE_Y2, STYLEABLE_B4, STYLEABLE_D4
        // and STYLEABLE_O5. A single-element array has length 1, and only position 0 can be read.
        STYLEABLE_W1 = new int[]{2130969144};
        STYLEABLE_X1 = new int[]{2130968828, 2130969144, 2130969209, 2130969323, 2130969919, 2130969924};
        STYLEABLE_Y1 = new int[]{2130968679, 2130968680};
        STYLEABLE_LC_b2 = new int[]{16842766, 2130968667, 2130968668, 2130968701, 2130969144, 2130969159, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969228, 2130969229, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969242, 2130969243, 2130969244, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969323, 2130969334, 2130969590, 2130969786, 2130969851, 2130969906, 2130969909, 2130969919, 2130970245};
        // Holds only 2130968679, the first of the two elements of STYLEABLE_Y1.
        STYLEABLE_LC_r2 = new int[]{2130968679};
        STYLEABLE_LC_t2 = new int[]{2130969407, 2130969508};
        // Seven consecutive values, 2130969296 to 2130969302, with no gap.
        STYLEABLE_LC_w2 = new int[]{2130969296, 2130969297, 2130969298, 2130969299, 2130969300, 2130969301, 2130969302};
        STYLEABLE_LC_x2 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969294, 2130969303, 2130969304, 2130969305, 2130970240};
        STYLEABLE_LC_y2 = new int[]{16843017, 16843264, 2130969307};
        // Three lower-band values. STYLEABLE_D2 on the next line is the same list with the middle
        // value 16842960 removed.
        STYLEABLE_C2 = new int[]{16842755, 16842960, 16842961};
        STYLEABLE_D2 = new int[]{16842755, 16842961};
        STYLEABLE_E2 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        STYLEABLE_F2 = new int[]{16843173, 16844052};
        STYLEABLE_G2 = new int[]{2130968632, 2130968698, 2130968719, 2130968902, 2130969005, 2130969362, 2130969363, 2130969364, 2130969365, 2130969726, 2130969853, 2130969854, 2130969855, 2130970259};
        STYLEABLE_H2 = new int[]{2130969544, 2130969545, 2130969546, 2130969728, 2130969730, 2130969731, 2130969734};
        STYLEABLE_I2 = new int[]{16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130969008, 2130969309, 2130969690, 2130969692, 2130970231, 2130970233, 2130970235};
        // Twenty-one elements, identical to STYLEABLE_L2 in the first sixteen positions. J2 then
        // ends with 2130970261 to 2130970265 while L2 ends with 2130970260 to 2130970264, so the
        // two differ at each of their last five positions. Unlike STYLEABLE_I2 just above, both
        // omit 16843552 and 16843553.
        STYLEABLE_J2 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130969008, 2130969309, 2130969690, 2130969692, 2130970233, 2130970235, 2130970261, 2130970262, 2130970263, 2130970264, 2130970265};
        STYLEABLE_K2 = new int[]{2130969008, 2130969121, 2130969309, 2130969416, 2130969692, 2130969743, 2130969745, 2130969746, 2130969747, 2130969748, 2130969931, 2130970233};
        STYLEABLE_L2 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130969008, 2130969309, 2130969690, 2130969692, 2130970233, 2130970235, 2130970260, 2130970261, 2130970262, 2130970263, 2130970264};
        STYLEABLE_M2 = new int[]{2130969309, 2130969692, 2130969693, 2130969694, 2130969712, 2130969714, 2130969715, 2130970237, 2130970238, 2130970239, 2130970254, 2130970255, 2130970256};
        STYLEABLE_N2 = new int[]{16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130968676, 2130968677, 2130968678, 2130968768, 2130968883, 2130968884, 2130969313, 2130969438, 2130969439, 2130969440, 2130969441, 2130969442, 2130969443, 2130969444, 2130969445, 2130969446, 2130969447, 2130969448, 2130969449, 2130969450, 2130969451, 2130969452, 2130969453, 2130969454, 2130969455, 2130969456, 2130969457, 2130969458, 2130969459, 2130969460, 2130969461, 2130969462, 2130969463, 2130969464, 2130969465, 2130969466, 2130969467, 2130969468, 2130969469, 2130969470, 2130969471, 2130969473, 2130969474, 2130969475, 2130969476, 2130969477, 2130969478, 2130969479, 2130969480, 2130969481, 2130969482, 2130969483, 2130969485, 2130969486, 2130969487, 2130969488, 2130969489, 2130969490, 2130969491, 2130969492, 2130969493, 2130969496, 2130969501, 2130969589, 2130969593, 2130969656, 2130969660};
        STYLEABLE_O2 = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130969081, 2130969086, 2130969595, 2130969916};
        STYLEABLE_P2 = new int[]{16842931, 16842996, 16842997, 16843137};
        STYLEABLE_Q2 = new int[]{2130969366, 2130969370};
        STYLEABLE_R2 = new int[]{16843436, 16843437};
        STYLEABLE_S2 = new int[]{2130968660, 2130968661, 2130968662, 2130968663};
        STYLEABLE_T2 = new int[]{2130969547, 2130969548, 2130969549, 2130969550, 2130969551, 2130969552};
        STYLEABLE_U2 = new int[]{16843296, 2130969925, 2130969926};
        STYLEABLE_Y2 = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968667, 2130968668, 2130968911, 2130969144, 2130969347, 2130969349, 2130969350, 2130969351, 2130969354, 2130969355, 2130969851, 2130969906, 2130969909, 2130970006, 2130970009};
        STYLEABLE_LC_s3 = new int[]{2130968774, 2130969903, 2130969930};
        // Ends with 2130970278 to 2130970280. That last value is 16513367 below Integer.MAX_VALUE,
        // 2147483647; a decimal int literal above that maximum does not compile, so a larger entry
        // would need a different element type.
        STYLEABLE_LC_w3 = new int[]{16843277, 2130969020, 2130969021, 2130969022, 2130969023, 2130969708, 2130969806, 2130970278, 2130970279, 2130970280};
        STYLEABLE_F3 = new int[]{16843191, 16843192, 16843193, 16843194, 2130969388, 2130969400, 2130969401, 2130969408, 2130969409, 2130969413};
        STYLEABLE_Q3 = new int[]{16843237, 2130968744, 2130968776, 2130968778, 2130968779, 2130968780, 2130968781, 2130969851, 2130969906, 2130969909, 2130970000, 2130970006, 2130970009};
        // STYLEABLE_W3 two lines down is this list with its middle value 2130968767 removed. Its
        // last value, 2130970246, is also the sole element of STYLEABLE_LC_d6.
        STYLEABLE_R3 = new int[]{2130968739, 2130968767, 2130970246};
        STYLEABLE_V3 = new int[]{2130969082, 2130969084, 2130969085, 2130969087, 2130969428};
        STYLEABLE_W3 = new int[]{2130968739, 2130970246};
        STYLEABLE_Z3 = new int[]{2130969906, 2130969909};
        // Differs from STYLEABLE_LC_g4 on the next line only in its first element, 16843958
        // against 16842804; both end with 16844159 and 2130969507.
        STYLEABLE_LC_c4 = new int[]{16843958, 16844159, 2130969507};
        STYLEABLE_LC_g4 = new int[]{16842804, 16844159, 2130969507};
        STYLEABLE_LC_k4 = new int[]{2130968816, 2130969417};
        STYLEABLE_LC_l4 = new int[]{2130969526, 2130969528, 2130969699, 2130970017, 2130970167};
        STYLEABLE_LC_r4 = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
        STYLEABLE_LC_s4 = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968592, 2130968612, 2130968614, 2130968631, 2130968887, 2130969354, 2130969355, 2130969711, 2130969914, 2130970187};
        STYLEABLE_LC_t4 = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969785, 2130970010};
        // Six consecutive values, 2130969661 to 2130969666.
        STYLEABLE_LC_u4 = new int[]{2130969661, 2130969662, 2130969663, 2130969664, 2130969665, 2130969666};
        STYLEABLE_LC_v4 = new int[]{2130968634, 2130968635, 2130969121, 2130969689, 2130969691, 2130969743, 2130969799, 2130969800, 2130969801, 2130970233};
        STYLEABLE_LC_w4 = new int[]{2130969713, 2130969716};
        STYLEABLE_LC_x4 = new int[]{2130968638, 2130969007, 2130969430, 2130969667, 2130969690, 2130969920};
        STYLEABLE_LC_y4 = new int[]{2130969024, 2130969431};
        STYLEABLE_LC_z4 = new int[]{2130970073, 2130970074, 2130970075};
        STYLEABLE_A4 = new int[]{16843093, 16843097, 16843173, 2130969543, 2130969906};
        STYLEABLE_B4 = new int[]{2130968667, 2130969144, 2130969386, 2130969387, 2130969392, 2130969393, 2130969397, 2130969398, 2130969399, 2130969411, 2130969412, 2130969413, 2130969426, 2130969612};
        // Five upper-band values; 2130969728 and 2130969734 also occur in STYLEABLE_H and
        // STYLEABLE_H2.
        STYLEABLE_C4 = new int[]{2130969316, 2130969395, 2130969613, 2130969728, 2130969734};
        STYLEABLE_D4 = new int[]{16842931, 16842964, 16842973, 16843039, 2130968704, 2130969084, 2130969085, 2130969132, 2130969144, 2130969316, 2130969387, 2130969389, 2130969391, 2130969392, 2130969393, 2130969394, 2130969399, 2130969400, 2130969401, 2130969402, 2130969403, 2130969404, 2130969405, 2130969406, 2130969410, 2130969413, 2130969414, 2130969612, 2130969906, 2130969909, 2130970011, 2130970012, 2130970013, 2130970014, 2130970188};
        STYLEABLE_LC_l5 = new int[]{2130968813, 2130970072};
        STYLEABLE_LC_m5 = new int[]{2130968648, 2130969118, 2130969119, 2130969120, 2130969506, 2130969585, 2130969592, 2130969695, 2130969706, 2130969718, 2130969852, 2130969984, 2130969985, 2130969986, 2130969987, 2130969988, 2130970189, 2130970190, 2130970191};
        STYLEABLE_LC_n5 = new int[]{16843126, 16843465, 2130969725};
        STYLEABLE_LC_o5 = new int[]{2130969997};
        STYLEABLE_LC_p5 = new int[]{16842972, 16843551, 2130969472, 2130969690, 2130970257};
        STYLEABLE_LC_q5 = new int[]{2130969575};
        STYLEABLE_LC_s5 = new int[]{2130969658, 2130970249};
        STYLEABLE_LC_t5 = new int[]{2130969727, 2130969733};
        STYLEABLE_LC_u5 = new int[]{16842948, 16842987, 16842993, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258, 2130969432, 2130969849, 2130969958, 2130969990};
        STYLEABLE_LC_v5 = new int[]{2130969380};
        STYLEABLE_LC_x5 = new int[]{2130968686};
        STYLEABLE_LC_z5 = new int[]{16842970, 16843039, 16843296, 16843364, 2130968818, 2130968878, 2130969025, 2130969312, 2130969356, 2130969429, 2130969802, 2130969803, 2130969890, 2130969891, 2130970015, 2130970024, 2130970258};
        // Ten values running from 2130968906 to 2130968916 in steps of one, except that 2130968911
        // is missing; that number appears in STYLEABLE_Y2.
        STYLEABLE_A5 = new int[]{2130968906, 2130968907, 2130968908, 2130968909, 2130968910, 2130968912, 2130968913, 2130968914, 2130968915, 2130968916};
        STYLEABLE_L5 = new int[]{2130968894, 2130968895, 2130968896, 2130968897, 2130968898, 2130968899, 2130968900, 2130969906, 2130969909, 2130970006, 2130970009};
        STYLEABLE_M5 = new int[]{16842766, 16842788, 16842927, 16843078, 16843486, 16843487, 2130969314, 2130969315, 2130969420, 2130969424, 2130969932, 2130969933, 2130969934, 2130969935, 2130969936, 2130969937, 2130969938, 2130969939, 2130969940, 2130969941, 2130969942, 2130969943, 2130969944, 2130969945, 2130969946, 2130969947, 2130969948, 2130969949, 2130969950, 2130969951, 2130969952, 2130969953, 2130970149, 2130970150, 2130970151, 2130970152, 2130970153, 2130970157, 2130970158, 2130970159, 2130970163, 2130970223, 2130970224, 2130970225, 2130970227};
        STYLEABLE_N5 = new int[]{2130969955, 2130969956, 2130969957};
        STYLEABLE_O5 = new int[]{16843039, 2130968613, 2130968636, 2130968664, 2130968667, 2130968668, 2130969144, 2130969586};
        STYLEABLE_X5 = new int[]{16842927, 16842930, 16843071, 16843072, 16843126, 16843131, 16843362, 2130969765, 2130969963, 2130969964, 2130969965, 2130969966, 2130969967, 2130969968, 2130969969, 2130969970, 2130969971, 2130969972, 2130969973, 2130969974, 2130969975, 2130969976, 2130969977, 2130969978, 2130969979, 2130969980, 2130969981, 2130969982, 2130969983};
        // Two values, 16842960 and 2130968885. The second also opens STYLEABLE_S7, whose other
        // four values are the consecutive 2130969845 to 2130969848.
        STYLEABLE_Y5 = new int[]{16842960, 2130968885};
        // Matches STYLEABLE_LC_h value for value, but is a separate array object, so a change to
        // an element of one never shows in the other.
        STYLEABLE_Z5 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        STYLEABLE_LC_a6 = new int[]{16843161};
        STYLEABLE_LC_b6 = new int[]{2130969026};
        STYLEABLE_LC_c6 = new int[]{16843044, 16843045, 16843074, 2130969922, 2130969962, 2130970036, 2130970037, 2130970041, 2130970154, 2130970155, 2130970156, 2130970222, 2130970229, 2130970230};
        STYLEABLE_LC_d6 = new int[]{2130970246};
        STYLEABLE_LC_e6 = new int[]{16842754, 16842994, 16843087};
        // Twenty-six ascending values: the unbroken run 2130970044 to 2130970065, then 2130970067,
        // 2130970069, 2130970070 and 2130970071, which leaves out 2130970066 and 2130970068.
        STYLEABLE_LC_f6 = new int[]{2130970044, 2130970045, 2130970046, 2130970047, 2130970048, 2130970049, 2130970050, 2130970051, 2130970052, 2130970053, 2130970054, 2130970055, 2130970056, 2130970057, 2130970058, 2130970059, 2130970060, 2130970061, 2130970062, 2130970063, 2130970064, 2130970065, 2130970067, 2130970069, 2130970070, 2130970071};
        STYLEABLE_LC_g6 = new int[]{16842901, 16842902, 16842903, 16842904, 16842905, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843660, 16843692, 16843869, 16843958, 16843959, 16844165, 2130969295, 2130969304, 2130970077, 2130970133, 2130970241};
        STYLEABLE_LC_u6 = new int[]{2130970128};
        // Seven lower-band values open this list, followed by an ascending upper-band list built
        // from several unbroken runs, for example 2130968708 to 2130968718 and 2130969151 to
        // 2130969156.
        STYLEABLE_LC_w6 = new int[]{16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968708, 2130968709, 2130968710, 2130968711, 2130968712, 2130968713, 2130968714, 2130968715, 2130968716, 2130968717, 2130968718, 2130968917, 2130968918, 2130968919, 2130968920, 2130968921, 2130968922, 2130969151, 2130969152, 2130969153, 2130969154, 2130969155, 2130969156, 2130969162, 2130969163, 2130969164, 2130969165, 2130969166, 2130969167, 2130969168, 2130969200, 2130969318, 2130969319, 2130969320, 2130969321, 2130969326, 2130969327, 2130969328, 2130969329, 2130969738, 2130969739, 2130969740, 2130969741, 2130969742, 2130969758, 2130969759, 2130969760, 2130969782, 2130969783, 2130969784, 2130969906, 2130969909, 2130969992, 2130969993, 2130969994, 2130969995, 2130969996, 2130970021, 2130970022, 2130970023};
        STYLEABLE_K7 = new int[]{16842804, 2130969157, 2130969158};
        STYLEABLE_O7 = new int[]{16842927, 16843072, 2130968733, 2130968826, 2130968827, 2130968888, 2130968889, 2130968890, 2130968891, 2130968892, 2130968893, 2130969525, 2130969527, 2130969587, 2130969612, 2130969697, 2130969698, 2130969765, 2130970016, 2130970018, 2130970019, 2130970166, 2130970170, 2130970171, 2130970172, 2130970173, 2130970174, 2130970175, 2130970177, 2130970178};
        STYLEABLE_P7 = new int[]{16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968667};
        STYLEABLE_Q7 = new int[]{16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130970231};
        STYLEABLE_R7 = new int[]{16842960, 2130968655, 2130968881, 2130968882, 2130969138, 2130969431, 2130969687, 2130969743, 2130969991, 2130970232, 2130970234};
        STYLEABLE_S7 = new int[]{2130968885, 2130969845, 2130969846, 2130969847, 2130969848};
        // Thirty-one elements in ascending order: twenty-eight from the lower band, then only
        // three from the upper band, 2130969729, 2130969732 and 2130970146.
        STYLEABLE_T7 = new int[]{16842752, 16842851, 16842879, 16842964, 16842965, 16842966, 16842967, 16842968, 16842969, 16842970, 16842972, 16842976, 16843033, 16843071, 16843072, 16843285, 16843432, 16843433, 16843434, 16843685, 16843696, 16843697, 16843698, 16843699, 16843700, 16843840, 16843883, 16843884, 2130969729, 2130969732, 2130970146};
        STYLEABLE_U7 = new int[]{16842964, 2130968667, 2130968668};
        STYLEABLE_V7 = new int[]{16842948};
        // The final assignment; once it completes, every array field declared above holds its
        // array, and class initialization finishes.
        STYLEABLE_W7 = new int[]{16842960, 16842994, 16842995};
    }
}

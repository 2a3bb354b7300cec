/*
 * Holds a customer-performance response shaped as three groups, A, B and C. Each group pairs a
 * real figure with a standard figure, and each figure is a people count plus a money amount. The
 * nesting of DataBean, CusABean and numBean follows the sample JSON in the comment above data, and
 * only getters and setters connect the levels.
 */
package cn.calbevik.mlfbnetplatform.core.network.response.me;

import cn.calbevik.mlfbnetplatform.core.network.core.BaseResponse;

/**
 * 顾客业绩
 */

public class CustomerAchieveResult extends BaseResponse {

    /**
     * data : {"A":{"real":{"people":0,"money":0},"standard":{"people":0,"money":0}},"B":{"real":{"people":0,"money":0},"standard":{"people":0,"money":0}},"C":{"real":{"people":0,"money":0},"standard":{"people":0,"money":0}}}
     */

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Any group left unset is null, so chained calls such as getA().getReal().getMoney() need a
     * null check at each level.
     */
    public static class DataBean {
        /**
         * real : {"people":0,"money":0}
         * standard : {"people":0,"money":0}
         */

        private CusABean A;
        private CusABean B;

        private CusABean C;

        public void setA(CusABean A) {
            this.A = A;
        }

        public void setB(CusABean B) {
            this.B = B;
        }

        public void setC(CusABean C) {
            this.C = C;
        }

        public CusABean getA() {
            return A;
        }

        public CusABean getB() {
            return B;
        }

        public CusABean getC() {
            return C;
        }

        public static class CusABean {
            private numBean real;
            private numBean standard;

            public void setReal(numBean real) {
                this.real = real;
            }

            public void setStandard(numBean standard) {
                this.standard = standard;
            }

            public numBean getReal() {
                return real;
            }

            public numBean getStandard() {
                return standard;
            }

            /**
             * people and money are primitive ints, so an unset value reads as 0 and a fractional
             * amount cannot be held.
             */
            public static class numBean {
                /**
                 * people : 0
                 * money : 0
                 */

                private int people;
                private int money;

                public void setPeople(int people) {
                    this.people = people;
                }

                public void setMoney(int money) {
                    this.money = money;
                }

                public int getPeople() {
                    return people;
                }

                public int getMoney() {
                    return money;
                }
            }
        }


    }
}
